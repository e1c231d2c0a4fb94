package filters

/** The dialog that hosts the filter screens; they look it up among their parents. */
interface FilterHost
