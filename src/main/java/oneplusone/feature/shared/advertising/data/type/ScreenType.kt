package oneplusone.feature.shared.advertising.data.type

// Stands in for the screen kind an ad banner is placed on, which no file of the tree declares (values as its callers name them).
enum class ScreenType {
    MATCH_CENTER,
    LIVE
}
