package manufacturer

class Manufacturer
