package gridwidgets

class BlankRowWidget
