package flags

/** Switches the app reads at run time. */
object RuntimeFlags {
    /**
     * When true (the default), the main activity clears the shared home navigation, loader and QR
     * logout state in onDestroy; turned off, that state outlives the activity.
     */
    @Volatile
    @JvmStatic
    var clearOnDestroy: Boolean = true
}
