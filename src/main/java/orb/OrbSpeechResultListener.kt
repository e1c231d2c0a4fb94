package orb

/** The screen a speech orb hands its recognised text to. */
interface OrbSpeechResultListener
