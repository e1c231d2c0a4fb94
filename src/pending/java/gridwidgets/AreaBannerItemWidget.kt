package gridwidgets

class AreaBannerItemWidget
