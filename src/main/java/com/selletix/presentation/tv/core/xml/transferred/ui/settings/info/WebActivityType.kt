package com.selletix.presentation.tv.core.xml.transferred.ui.settings.info

/**
 * The page a WebActivity shows; passed as the "type" extra. Each type but LIVE_FULL_DESCRIPTION
 * takes its HTML from the shared configuration.
 */
enum class WebActivityType {
    TERMS_OF_SERVICE,
    FAQ,
    ABOUT,
    CONTACTS,
    NOT_INCLUDED_CHANNELS,
    NOT_INCLUDED_MOVIES,
    LIVE_FULL_DESCRIPTION,
}
