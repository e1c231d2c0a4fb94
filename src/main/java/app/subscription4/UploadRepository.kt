package app.subscription4

import javax.inject.Inject

/**
 * Injected into the screen on/off receiver and the content-area upload worker; open so the DI
 * graph can hand out a subclass.
 */
open class UploadRepository @Inject constructor()
