package epgpresenter

import app.listener.EpgEventListener

/**
 * What the EPG programs screen does with its list's events: the programs adapter hands every
 * event of [EpgEventListener] to the screen.
 */
interface EpgProgramsCallbacks : EpgEventListener
