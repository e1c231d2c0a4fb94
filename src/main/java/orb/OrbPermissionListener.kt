package orb

/** The screen a speech orb asks for the microphone permission. */
interface OrbPermissionListener
