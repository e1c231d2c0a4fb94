package control

/**
 * The parental-control screen's settings object: its Hilt base creates one per screen and the screen
 * keeps it; nothing reads a member of it.
 */
class ParentalControlSettings
