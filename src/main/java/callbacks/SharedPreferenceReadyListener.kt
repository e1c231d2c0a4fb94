// Stands in for the missing callback told that a SharedPreferences file is ready, written from its one caller.
package callbacks

fun interface SharedPreferenceReadyListener {
    fun onSharedPreferenceReady()
}
