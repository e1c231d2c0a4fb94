package app.preview2

class WidgetDelegate
