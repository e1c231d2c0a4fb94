package searchinput

/** The screen a search input hands its text changes and submitted queries to. */
interface OnSearchTextChangeListener
