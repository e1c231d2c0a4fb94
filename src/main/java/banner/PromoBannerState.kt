package banner

/** Whether a grid shows its promo banner. */
enum class PromoBannerState {
    HIDDEN
}
