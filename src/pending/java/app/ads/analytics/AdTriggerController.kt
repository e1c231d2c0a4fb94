/*
 * Picks the VAST ad config for the current trigger id and fills in its template values for the
 * active profile. The constructor reads the global ad config, frequency caps and trigger list from
 * remote config once. It then keeps authToken and activeProfileId up to date through two
 * subscriptions. Each resolveVastConfig call reads those two fields: it matches a trigger by id,
 * fills unset local settings from the global ones, and writes the uid, day and week values into
 * the pattern's template map. Until the subscriptions have emitted, the call sees the fields'
 * initial values.
 */
package app.ads.analytics

import android.os.Build
import app.auth2.AuthRepository
import io.reactivex.internal.functions.Functions
import calendar.AppServices
import com.ixdezo.config.firebase.model.vast.AdConfigGlobal
import com.ixdezo.config.firebase.model.vast.MdConfig
import com.ixdezo.config.firebase.model.vast.Pattern
import com.ixdezo.config.firebase.model.vast.Trigger
import com.ixdezo.config.firebase.model.vast.VastConfig
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.brimetec.data.local.ProfileManager
import java.time.LocalDate
import app.live.epg2.LiveRepository as PlayerSettingsStore
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class AdTriggerController(
    playerSettingsStore: PlayerSettingsStore,
    authProvider: AuthRepository,
    val profileManager: ProfileManager,
    remoteConfigFacade: RemoteConfigFacade
) {
    private val adConfig: AdConfigGlobal?
    private val frequencyCaps: AdUserTimeAnalyticEnable
    /**
     * Starts null, so no trigger with a non-null id can match until the store first emits.
     */
    private var authToken: String?
    private var activeProfileId: String = ""
    private val statsTracker: AppServices = AppServices(4)
    private val triggers: ArrayList<VastConfig>?

    init {
        authToken = null

        val configHolder = remoteConfigFacade.remoteConfigsHolder
        // The holder's own global config wins, and getVastConfig is read only when it is null.
        adConfig = configHolder.adConfigGlobal ?:
                configHolder.remoteConfig.getVastConfig()

        // Without a global ad config, both frequency caps take the defaults.
        frequencyCaps = adConfig?.run {
            AdUserTimeAnalyticEnable(
                isDayUserEnable ?: false,
                isWeekUserEnable ?: false
            )
        } ?: AdUserTimeAnalyticEnable.DEFAULT

        // Falls back to parsing when the holder has no parsed configs.
        triggers = configHolder.vastConfigs ?: configHolder.parseVastConfigs()

        // Both subscriptions are added to this local container.
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            playerSettingsStore.updates.l()
                .e(Schedulers.io())
                .f({ authToken = it }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // The emitted auth value is ignored, and each emission rereads the id of profileManager's
        // active profile.
        compositeDisposable.add(
            authProvider.observeAuth().subscribe({ activeProfileId = profileManager.active.id }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    fun resolveVastConfig(): VastConfig?
    {
        // Picks the first config whose trigger id equals authToken, unless the device model or
        // profile id is globally excluded.
        var vastConfig = triggers?.firstOrNull {
            // If globalExclude is null, only the id is compared. If listDevice contains this
            // device's model, every config is rejected and null is returned.
            it.trigger.id == authToken &&
                (adConfig?.globalExclude?.let { exclude ->
                    !exclude.listDevice.contains(Build.MODEL) &&
                        !exclude.excludeUuid.contains(activeProfileId)
                } ?: true)
        }

        // Unset trigger, pattern and md values fall back to the global ones
        vastConfig = vastConfig?.let {
            // Without a globalTrigger, the matched config is returned unmerged. Zero counts as
            // unset: a local startOffset of 0 with a global 5 gives 5, while a local 3 stays 3.
            adConfig?.globalTrigger?.let { globalTrg ->
                val resultTrigger = with(it.trigger) {
                    Trigger(
                        id = id,
                        startOffset = startOffset.takeIf { ne -> ne != 0 } ?: globalTrg.startOffset,
                        minInterval = minInterval.takeIf { ne -> ne != 0 } ?: globalTrg.minInterval,
                        bufferTime = bufferTime.takeIf { ne -> ne != 0 } ?: globalTrg.bufferTime,
                        bandwidth = bandwidth.takeIf { ne -> ne != 0 } ?: globalTrg.bandwidth,
                        type = type.takeIf { ne -> ne != 0 } ?: globalTrg.type,
                        ui = ui,
                        cuePoints = cuePoints
                    )
                }

                // The type after merging chooses the pattern, so type 2 uses globalPattern and
                // every other value uses globalPatternV2.
                val globalPattern =
                    if (resultTrigger.type == 2) {
                        adConfig?.globalPattern
                    } else {
                        adConfig?.globalPatternV2
                    }
                val localPattern = it.pattern
                // A local templateUrl wins. If neither side has one, the pattern becomes null and
                // no placeholders are filled later.
                val resultPattern =
                    (localPattern?.templateUrl ?: globalPattern?.templateUrl)?.let { templateUrl ->
                        if (localPattern?.templateValue == null) {
                            // The global map itself is passed on, not copied, so the placeholder
                            // puts below write into the global pattern's map.
                            Pattern(templateUrl, globalPattern?.templateValue)
                        } else {
                            // Global values are written into the local map, overwriting any shared
                            // keys.
                            Pattern(
                                templateUrl,
                                localPattern?.templateValue?.also { localValues ->
                                    globalPattern?.templateValue?.let { localValues.putAll(it) }
                                }
                            )
                        }
                    }

                val localMd = it.md
                val globalMd = adConfig?.globalMd
                // Each of the three settings falls back to the global one on its own.
                val resultMd = MdConfig(
                    prConfig = localMd?.prConfig ?: globalMd?.prConfig,
                    plConfig = localMd?.plConfig ?: globalMd?.plConfig,
                    pbConfig = localMd?.pbConfig ?: globalMd?.pbConfig
                )

                it.copy(
                    trigger = resultTrigger,
                    pattern = resultPattern,
                    md = resultMd
                )
            } ?: it
        }

        // Fills the template placeholders for the active profile and the current date
        return vastConfig?.let {
            // The placeholder values are written into the resolved pattern's own map.
            val templateValue = it.pattern?.templateValue?.apply {
                val uuid = activeProfileId
                put("{uid}", uuid)

                // These flags were fixed at construction and do not change later.
                val (globalDay, globalWeek) = frequencyCaps.isDayUser to frequencyCaps.isWeekUser
                if (globalWeek || globalDay) {
                    // LocalDate.now uses the system default time zone.
                    val localDate = LocalDate.now()
                    // dayOfWeek runs 1 for Monday to 7 for Sunday.
                    val dayOfWeek = localDate.dayOfWeek.value
                    // The week number follows the week rules of statsTracker.weekFields.
                    val weekNumber = localDate.get(statsTracker.weekFields.weekOfYear())

                    if (globalDay) {
                        // On a Wednesday this puts "3".
                        put("{day}", dayOfWeek.toString())
                    }
                    if (globalWeek) {
                        put("{week}", weekNumber.toString())
                    }
                }
            }
            // When the pattern is null, the copy keeps it null.
            it.copy(pattern = it.pattern?.copy(templateValue = templateValue))
        }
    }
}
