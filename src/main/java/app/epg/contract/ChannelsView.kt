package app.epg.contract

/**
 * Marks the EPG channels screen (EPGChannelsFragment). No member is called through this type
 * anywhere in the program.
 */
interface ChannelsView
