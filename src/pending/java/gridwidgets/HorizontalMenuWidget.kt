package gridwidgets

class HorizontalMenuWidget
