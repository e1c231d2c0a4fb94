package promocodes

class PromoCodeHelper
