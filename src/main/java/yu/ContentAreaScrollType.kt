package yu

/**
 * How a content area's promo zone was scrolled; its name is sent as the scroll_type analytics
 * parameter.
 */
enum class ContentAreaScrollType
