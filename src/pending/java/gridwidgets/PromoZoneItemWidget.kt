package gridwidgets

class PromoZoneItemWidget
