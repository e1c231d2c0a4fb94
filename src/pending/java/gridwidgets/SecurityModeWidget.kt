package gridwidgets

class SecurityModeWidget
