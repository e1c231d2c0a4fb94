package upsell

/** An action of the live screen's ad-free upsell, as the live view model's action flow carries it. */
class AdFreeUpsellAction
