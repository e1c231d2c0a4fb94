// Stands in for the missing enum of product (purchase) types; constants as the code names them.
package tv.oneplusone.core.model.purchase

enum class ProductType {
    EST, AVOD, FREE, SVOD, TVOD, VOD, ALL, START, MANUFACTURER, RESTORE, DETAILS,
    SVOD_GROUP, SVOD_SUBSCRIPTION, CONNECT, CONNECT_B, CONNECT_SUPERPOWER_PLUS_BUNDLE
}
