package listener

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** Told which remote config keys changed after a fetch, or why the update failed. */
interface RemoteConfigUpdateListener {

    fun onUpdate(updatedKeys: Set<String>)

    fun onError(e: FirebaseRemoteConfigException)
}
