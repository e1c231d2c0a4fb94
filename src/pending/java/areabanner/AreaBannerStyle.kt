package areabanner

class AreaBannerStyle
