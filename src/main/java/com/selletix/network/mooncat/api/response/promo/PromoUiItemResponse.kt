package com.selletix.network.mooncat.api.response.promo

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One item of the promo API's answer: its kind ([PromoUiItemType] by name), the product it decorates
 * ([PromoProductType] by name), the popup type by name, and the texts, colours and images the banner,
 * catfish or popup models are built from (each kind reads the fields its model has).
 */
class PromoUiItemResponse {
    @JsonProperty("itemType") var itemType: String? = null
    @JsonProperty("productType") var productType: String? = null
    @JsonProperty("popupType") var popupType: String? = null
    @JsonProperty("title") var title: String? = null
    @JsonProperty("description") var description: String? = null
    @JsonProperty("legalText") var legalText: String? = null
    @JsonProperty("actionButtonTitle") var actionButtonTitle: String? = null
    @JsonProperty("mainButtonTitle") var mainButtonTitle: String? = null
    @JsonProperty("secondButtonTitle") var secondButtonTitle: String? = null
    @JsonProperty("buttonColor") var buttonColor: String? = null
    @JsonProperty("mainButtonColor") var mainButtonColor: String? = null
    @JsonProperty("btnTextColor") var btnTextColor: String? = null
    @JsonProperty("mainButtonTextColor") var mainButtonTextColor: String? = null
    @JsonProperty("secondButtonColor") var secondButtonColor: String? = null
    @JsonProperty("secondButtonTextColor") var secondButtonTextColor: String? = null
    @JsonProperty("textColor") var textColor: String? = null
    @JsonProperty("closable") var closable: Boolean? = null
    @JsonProperty("backgroundColor") var backgroundColor: String? = null
    @JsonProperty("popupBgColor") var popupBgColor: String? = null
    @JsonProperty("backgroundUrl") var backgroundUrl: String? = null
    @JsonProperty("mobileBackgroundUrl") var mobileBackgroundUrl: String? = null
    @JsonProperty("tabletBackgroundUrl") var tabletBackgroundUrl: String? = null
    @JsonProperty("backdropUrl") var backdropUrl: String? = null
    @JsonProperty("popupBgImage") var popupBgImage: String? = null
    @JsonProperty("imageUrl") var imageUrl: String? = null
}
