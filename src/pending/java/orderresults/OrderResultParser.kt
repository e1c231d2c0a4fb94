package orderresults

class OrderResultParser
