package promodata

/**
 * The promo-code view model's promo repository (PromocodeViewModel takes and keeps it); no file calls a member of it yet. One per application component.
 */
class PromoRepository
