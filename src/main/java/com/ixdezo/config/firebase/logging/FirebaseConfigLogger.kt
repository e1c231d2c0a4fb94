package com.ixdezo.config.firebase.logging

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.remoteconfig.types.RemoteConfigModule
import tvconfig.TvConfigListener as ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import tvconfig.TvConfigListener as TaskDispatcher
import firebase.config.FirebaseConfigChanges as ConfigChange
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdate
import kotlinx.coroutines.tasks.await
import java.util.LinkedHashMap

/**
 * Reports remote config changes through the dispatcher and, once a manager is set, to its logger;
 * only keys whose value hash differs from the last one seen are reported.
 */
class FirebaseConfigLogger internal constructor(
    private val settings: RemoteConfigModule,
    private val dispatcher: TaskDispatcher
): ConfigUpdateListener {
    private var configManager: ConfigManager? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Hash of the last value seen per key, so that only real changes are reported.
    private val lastHashes = LinkedHashMap<String, Int>()
    
    override fun onError(e: FirebaseRemoteConfigException) {
        // Exceptions are recorded only after a manager has been set; earlier fetch errors are
        // dropped.
        configManager?.let {
            AppLogger.getInstance().recordException(e)
        }
    }
    
    override fun onUpdate(configUpdate: ConfigUpdate) = onConfigUpdated(configUpdate.updatedKeys)

    fun onConfigUpdated(updatedKeys: Set<String>) {
        dispatcher.dispatch { "Remote config updated keys: $updatedKeys" }

        if(isLoggingEnabled()) {
            val updatedRemoteKeys = ArrayList<ConfigChange>()
            // A key seen for the first time has no stored hash, so it always counts as changed.
            updatedKeys.map { key ->
                val value = settings.firebaseConfig.getValue(key)
                // A changed value with an equal hash is taken as unchanged and not reported.
                val hash = value.hashCode()
                val previousHash = lastHashes[key]
                if(previousHash == null || hash != previousHash) {
                    updatedRemoteKeys.add(ConfigChange(key, value.asString()))
                    lastHashes[key] = hash
                }
            }

            dispatcher.dispatch { "Remote config data changes: $updatedRemoteKeys" }
            if(updatedRemoteKeys.isNotEmpty()) {
                // Without a manager the hashes are still updated, so these changes are not
                // reported again later.
                configManager?.let {
                    it.dispatcher.dispatch { "Remote config changes: $updatedRemoteKeys" }
                    var formattedLog = "remote_config"
                    updatedRemoteKeys.forEach { pair ->
                        formattedLog += "\n${pair.key} = ${pair.value}"
                    }
                    it.dispatcher.dispatch { formattedLog }
                    it.logger.log(formattedLog, "INFO")
                }
            }
        }
    }

    fun initFirebaseRemoteConfigUpdateLogging(manager: ConfigManager) {
        dispatcher.dispatch { "Remote config logging manager: $manager" }
        configManager = manager
        scope.launch {
            // The first snapshot seeds the hashes before initialization finishes, so only later
            // differences count as changes.
            val currentValues = settings.firebaseConfig.getAll()
            dispatcher.dispatch { "Remote config values: $currentValues" }
            currentValues.forEach { (key, value) ->
                lastHashes[key] = value.hashCode()
            }
            settings.firebaseConfig.ensureInitialized().await()
            dispatcher.dispatch { "Remote config initialized" }

            if(isLoggingEnabled()) {
                val loggedValues = settings.firebaseConfig.getAll()
                val changedKeys = HashSet<String>()

                // Walks the smaller of both maps and compares with the latest values.
                (if (currentValues.size <= loggedValues.size) Pair(currentValues, loggedValues)
                else Pair(loggedValues, currentValues)).first.forEach { (key, value) ->
                    if (currentValues[key] != value || loggedValues[key] != value) {
                        changedKeys.add(key)
                    }
                }

                // Keys present in only one of the snapshots have no entry in the other and are
                // added here.
                if (loggedValues.keys != currentValues.keys) {
                    (loggedValues.keys + currentValues.keys).forEach {
                        if (!currentValues.containsKey(it) || !loggedValues.containsKey(it)) {
                            changedKeys.add(it)
                        }
                    }
                }

                dispatcher.dispatch { "Remote config changed keys: $changedKeys" }

                if (changedKeys.isNotEmpty()) {
                    onConfigUpdated(changedKeys)
                }
            }
            // The listener is added only after the startup comparison, so changes from
            // initialization go through the comparison rather than the listener.
            settings.firebaseConfig.addOnConfigUpdateListener(this@FirebaseConfigLogger)
        }
    }

    fun isLoggingEnabled(): Boolean {
        val key = FirebaseRemoteConfig.getInstance().getKeysByPrefix("")
            .firstOrNull { it == "feature_config_kibana_logging" }
        // Logging stays on when the flag key is not defined in remote config.
        return if (key != null) settings.getValue(key, Boolean::class) else true
    }
}
