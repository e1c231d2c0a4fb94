package tv.oneplusone.player.core.model

/** What the player is playing; player configs and components are chosen by it (VIDEO has ordinal 4). */
enum class ExoPlayType {
    AD,
    LIVE,
    MEDIA,
    SILENCE,
    VIDEO
}
