package com.selletix.presentation.sharing.promo.api.model

// Stands in for the promo popup type that no file of the tree declares (values as its callers name them;
// MAIN is the fallback the promo decorator repository uses for unknown names).
enum class PromoPopupType {
    MAIN,
    NONE,
    CONNECT,
    POSTPAID,
    POSTPAID_FOR_NON_PAYING_USER,
    ROAMER_POSTPAID,
    STB_PURCHASE,
    STB_PURCHASE_IRIS,
    LIGHT_START,
    SUPER_POWER,
    SUPER_POWER_PLUS_BUNDLE,
    PLUS,
    NASNAGA,
    KINO_ULTRA
}
