package banners

// Stands in for the promo banner the promo-banner API returns, which no file of the tree declares; no caller reads its fields.
class PromoBanner
