/*
 * Persists user profiles and the active profile as JSON strings in a private SharedPreferences
 * file, mirroring them in an in-memory map keyed by profile id. The constructor loads everything
 * once; later mutators update the map and write through to preferences asynchronously with apply.
 * Each stored profile uses a key prefixed with profile_, and the active one sits under its own
 * key. Public mutators are synchronized on the instance, and each logs the resulting state.
 */
package com.brimetec.data.local

import android.content.Context
import android.content.SharedPreferences
import com.lordeLio.dto.profile.Profile
import com.lordeLio.util.serialization.PackUtils
import timber.log.Timber
import java.util.HashMap

class ProfileManager(context: Context) {

    companion object {
        private const val PROFILE_PREFS = "api.ixdezo.profiles"
        private const val PREF_KEY_PROFILE = "profile_"
        private const val PREF_KEY_ACTIVE = "active"
    }

    private val preferences: SharedPreferences
    private val profiles: MutableMap<String, Profile>
    private var activeProfile: Profile

    init {
        val prefs = context.getSharedPreferences(PROFILE_PREFS, Context.MODE_PRIVATE)
        preferences = prefs
        profiles = HashMap()
        for (key in prefs.all.keys) {
            if (key.startsWith(PREF_KEY_PROFILE)) {
                // Entries that unpack to null are skipped, so they never reach the map.
                val subscriber = PackUtils.unpackJson(Profile::class.java, prefs.getString(key, ""))
                if (subscriber != null) {
                    profiles[subscriber.id] = subscriber
                }
            }
        }
        activeProfile = Profile.cast(PackUtils.unpackJson(Profile::class.java, prefs.getString(PREF_KEY_ACTIVE, "")))
        dumpProfiles()
    }

    private fun dumpProfiles() {
        val builder: StringBuilder
        if (profiles.isNotEmpty()) {
            builder = StringBuilder("Registered profiles:")
            for ((i, profile) in profiles.values.withIndex()) {
                builder
                    .append("\n")
                    .append(i + 1)
                    .append(" ")
                    .append(profile.id)
                    .append(" => ")
                    .append(profile.name)
            }
        } else {
            builder = StringBuilder("No registered profiles!!!")
        }
        if (activeProfile.isValid) {
            builder
                .append("\nActive profile: ")
                .append(activeProfile.id)
                .append(" => ")
                .append(activeProfile.name)
        }
        Timber.d(builder.toString())
    }

    @Synchronized
    private fun save() {
        // Clearing first removes keys of profiles no longer in the map before every remaining one
        // is rewritten.
        val editor = preferences.edit().clear()
        for (subscriber in profiles.values) {
            editor.putString(PREF_KEY_PROFILE + subscriber.id, PackUtils.packJson(subscriber))
        }
        editor.putString(PREF_KEY_ACTIVE, PackUtils.packJson(activeProfile))
        editor.apply()
        dumpProfiles()
    }

    @Synchronized
    fun clear() {
        activeProfile = Profile.Null
        profiles.clear()
        save()
    }

    val active: Profile get() = activeProfile

    @Synchronized
    fun remove(profile: Profile) {
        if (!profile.isValid) {
            return
        }
        profiles.remove(profile.id)
        // Identity, not equality, decides whether the active profile is replaced; the fallback is
        // whichever entry the HashMap iterates first.
        if (activeProfile === profile) {
            activeProfile = if (profiles.values.iterator().hasNext()) {
                profiles.values.iterator().next()
            } else {
                Profile.Null
            }
        }
        // Only the removed key and the active key are written, unlike save, which rewrites the
        // whole file.
        preferences.edit()
            .remove(PREF_KEY_PROFILE + profile.id)
            .putString(PREF_KEY_ACTIVE, PackUtils.packJson(activeProfile))
            .apply()
        dumpProfiles()
    }

    @Synchronized
    fun setActive(profile: Profile) {
        // Re-activating the same instance writes nothing.
        if (activeProfile === profile) {
            return
        }
        val packedProfile = PackUtils.packJson(profile)
        val editor = preferences.edit().putString(PREF_KEY_ACTIVE, packedProfile)
        // Only logged-in profiles are registered and stored under their own key; others are just
        // persisted as the active one.
        if (profile.isLoggedIn) {
            if (!profiles.containsKey(profile.id)) {
                profiles[profile.id] = profile
            }
            editor.putString(PREF_KEY_PROFILE + profile.id, packedProfile)
        }
        activeProfile = profile
        editor.apply()
        dumpProfiles()
    }
}
