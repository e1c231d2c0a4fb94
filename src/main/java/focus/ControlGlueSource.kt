package focus

/** The player control element that holds focus while the control glue is shown. */
enum class ControlGlueSource {
    Unknown,
    SeekBar,
    PlayPause,
    SkipIntro,
    Progress,
    Overlay,
    TiredOfAdsButton
}
