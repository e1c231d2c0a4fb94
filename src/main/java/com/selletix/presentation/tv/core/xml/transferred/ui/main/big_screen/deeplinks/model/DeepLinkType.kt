package com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.model

// Stands in for the deep link content type that no file of the tree declares (values as its callers name them).
enum class DeepLinkType { CONTENT_AREA, CONTENT_GROUP, LIVE_CHANEL, MOVIE, SERIES, SPORT_EVENT, START_PAGE_LIVE }
