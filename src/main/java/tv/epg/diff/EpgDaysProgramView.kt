package tv.epg.diff

/**
 * Marks the EPG days screen (EPGDaysProgramFragment). No member is called through this type
 * anywhere in the program.
 */
interface EpgDaysProgramView
