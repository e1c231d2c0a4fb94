package eventwidgets

class EventItemWidget
