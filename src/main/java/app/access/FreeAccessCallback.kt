/*
 * Stores the outcome of a free access lookup in the owner's preferences. Kind 0 takes a Throwable,
 * logs it and removes the stored flag. Any other kind casts the value to Boolean and saves it.
 */
package app.access

import timber.log.Timber

class FreeAccessCallback(
    val owner: FreeAccessRepository,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val throwable = value as Throwable
                Timber.i("Failed to fetch free access feature toggle with error: " + throwable)
                owner.prefs.edit().let { editor ->
                    editor.remove("freeAccessPrefKey")
                    editor.apply()
                }
            }

            else -> {
                val status = value as Boolean
                if (status) {
                    Timber.i("Free access enabled")
                } else {
                    Timber.d("Free access status = " + status)
                }
                // FreeAccessRepository.isFreeAccessEnabled reads this key with default false, so a
                // removed key counts as disabled.
                owner.prefs.edit().putBoolean("freeAccessPrefKey", status).apply()
            }
        }
    }
}
