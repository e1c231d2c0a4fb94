package gridwidgets

class ShowMoreItemWidget
