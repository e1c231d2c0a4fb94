package app.support

// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.app.ActivityManager
 import android.os.Bundle
 import android.os.SystemClock
 import android.text.TextUtils
 import android.util.Log
 import android.view.View
 import android.widget.EditText
 import androidx.constraintlayout.widget.ConstraintLayout
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.t_2
 import com.google.android.gms.internal.measurement.e4_2
 import com.google.android.gms.measurement.internal.zzji
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
 import com.ixdezo.config.firebase.model.promo.PromoElementCooldownConfig
 import com.ixdezo.config.firebase.model.promo.PromoElementCooldownRemoteConfig
 import com.ixdezo.config.firebase.model.promo.ShowCooldownRemoteConfig
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import mapper.PromoCatfishBannerLockedUpPeriodMapper as RemoteConfigTimePeriodMapper
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.recyclerview.widget.ListUpdateCallback
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.concurrent.TimeoutException
 import java.util.concurrent.locks.ReentrantLock
 import androidx.appcompat.view.menu.MenuBuilder as h_2
 import androidx.appcompat.view.menu.MenuPresenter.Callback as m_2
 import androidx.appcompat.view.menu.SubMenuBuilder as r_2
 import kotlin.reflect.jvm.internal.impl.storage.SimpleLock
 import androidx.appcompat.widget.ActionMenuPresenter as i_2
 import app.measurement.a1_2
 import app.measurement.g0_2
 import app.measurement.g3_2
 import app.measurement.i1_2
 import app.measurement.u0_2
 import app.measurement.u2_2
 import org.json.JSONException
 import org.json.JSONObject
 import p2.q_2
 import app.lambda.k_2
 import app.misc.PromoBannerCooldownConfig as PromoElementCooldown
 import app.misc.PromoElementShowingCooldown as ShowCooldown
 import com.google.firebase.crashlytics.internal.common.Utils
 import r3.p_2
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import on.QrCodeCallback
 import com.google.android.gms.tasks.SuccessContinuation
 import com.google.android.gms.tasks.Task
 import com.google.android.gms.tasks.Tasks
 import com.google.firebase.analytics.connector.AnalyticsConnector
 import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
 import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
 import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
 import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
*/
// Piece: the merged supertypes of the fenced cases (menu callback, lock, QR, list update, measurement, analytics, breadcrumbs, continuation), constructed by no line of the tree; waits in src/pending/java.
/*
open class SourceCache : m_2, SimpleLock, QrCodeCallback, ListUpdateCallback, g3_2, n_2, AnalyticsEventReceiver, BreadcrumbSource, AnalyticsEventLogger, k_2, RecyclerViewInfoProvider, SuccessContinuation<Any?, Void> {
*/
// Piece: constructor (type, marker), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(type: Int, marker: Boolean) {
        this.type = type
    }
*/
// Piece: constructors of the cooldown mapper (kind 6) and the emoji edit text (kind 29), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(remoteConfigTimePeriodMapper: RemoteConfigTimePeriodMapper) {
        this.type = 6
        this.target = remoteConfigTimePeriodMapper
    }

    constructor(editText: EditText) {
        this.type = 29
        // The emoji helper watches the text and gives the field the shared emoji editable
        // factory.
        this.target = androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText)
    }
*/
// Piece: copied velocity tracker pair of kind 22 (Compose's public VelocityTracker stands below) and the pointer map of computeItemPlacements, constructed by no line of the tree; waits in src/pending/java.
/*
            22 -> this.target = com.airbnb.epoxy.i_2()
            else -> this.target = u.n_2(null)
*/
// Piece: constructor of kind 26 and the list update callbacks (kind 7 and the ob cache), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(callable: qg.j, label: String) {
        this.type = 26
        this.target = callable
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        when (this.type) {
            // Type 7 updates the paging cache in notifyPaged*. Any other type updates the ob.c_2
            // cache.
            7 -> notifyPagedChanged(position, payload, count)
            else -> {
                val cache = this.target as ob.c_2
                synchronized(cache) {
                    ob.c_2.a(cache)
                    (position until count + position).forEach { index ->
                        cache.c.set(index, null)
                    }
                    cache.a.invoke()
                }
            }
        }
    }
*/
// Piece: list update callback onMoved (kind 7 and the ob cache), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        when (this.type) {
            7 -> notifyPagedMoved(fromPosition, toPosition)
            else -> {
                val cache = this.target as ob.c_2
                synchronized(cache) {
                    ob.c_2.a(cache)
                    val list = cache.c
                    // The move removes first and then inserts, so toPosition counts positions in
                    // the shortened list. Moving 0 to 2 in [a, b, c] gives [b, c] and then [b, c,
                    // a].
                    list.add(toPosition, list.removeAt(fromPosition))
                    cache.a.invoke()
                }
            }
        }
    }
*/
// Piece: lock, list updates, breadcrumbs, analytics, cooldown mapper (kind 6), measurement session (kind 14 members nobody calls), continuation (kind 26), pointer placements, fling velocity, crash handler, constructed by no line of the tree; waits in src/pending/java.
/*
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        this.target = handler
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onInserted(position: Int, count: Int) {
        when (this.type) {
            7 -> notifyPagedInserted(position, count)
            else -> {
                val cache = this.target as ob.c_2
                synchronized(cache) {
                    ob.c_2.a(cache)
                    (0 until count).forEach { _ ->
                        cache.c.add(position, null)
                    }
                    cache.a.invoke()
                }
            }
        }
    }

    override fun lock() {
        (this.target as ReentrantLock).lock()
    }

    override fun unlock() {
        (this.target as ReentrantLock).unlock()
    }

    override fun onRemoved(position: Int, count: Int) {
        when (this.type) {
            7 -> notifyPagedRemoved(position, count)
            else -> {
                val cache = this.target as ob.c_2
                synchronized(cache) {
                    ob.c_2.a(cache)
                    (0 until count).forEach { _ ->
                        cache.c.removeAt(position)
                    }
                    cache.a.invoke()
                }
            }
        }
    }

    override fun d(index: Int) {}

    override fun n(index: Int) {}

    override fun o(index: Int, fraction: Float) {}

    override fun logEvent(name: String, bundle: Bundle?) {
        val connector = this.target as AnalyticsConnector
        connector.logEvent("clx", "_ae", bundle)
    }

    override fun onAction(action: String, data: Bundle) {
        val view: View = this.target as ConstraintLayout
        view.post(m10.d_2(view, 11))
    }

    override fun onEvent(name: String, params: Bundle) {
        val handler = this.target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // params must be non-null. Only JSONException is caught and logged here.
                val serializedCrashLogMessage = "\$A\$:" + toEventJson(name, params!!)
                handler.handleBreadcrumb(serializedCrashLogMessage)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    fun toCooldownConfig(
        xmCooldownMap: Map<String, PromoElementCooldownRemoteConfig>
    ): PromoElementCooldownConfig {
        // An empty map yields a config with no entries, not DEFAULT.
        val cooldowns = xmCooldownMap.mapValues { entry ->
            val value = entry.value
            val mapper = this.target as RemoteConfigTimePeriodMapper
            val showCooldownRemoteConfig: ShowCooldownRemoteConfig? = value.showCooldownRemoteConfig
            var promoCooldown: PromoElementCooldown? = null
            if (showCooldownRemoteConfig != null) {
                val cooldown: TimePeriodRemoteConfigParam? = showCooldownRemoteConfig.cooldown
                if (cooldown != null) {
                    val redisplayRuleRemoteConfig: TimePeriodRemoteConfigParam? = value.redisplayRuleRemoteConfig
                    if (redisplayRuleRemoteConfig != null) {
                        promoCooldown = PromoElementCooldown(
                            ShowCooldown(mapper.map(cooldown), showCooldownRemoteConfig.dismissCount),
                            mapper.map(redisplayRuleRemoteConfig)
                        )
                    }
                }
            }
            // a single incomplete entry makes the whole config fall back to the default
            promoCooldown ?: return PromoElementCooldownConfig.DEFAULT
        }
        return PromoElementCooldownConfig(cooldowns)
    }

    override fun a(appId: String?, name: String?, params: Bundle?) {
        val measurement = this.target as com.google.android.gms.measurement.internal.b_2
        // Only a null or empty appId is accepted here. Anything else throws.
        if (!TextUtils.isEmpty(appId)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Logged with origin "auto" and the current wall-clock time.
        measurement.v2("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    fun checkForegroundStart() {
        val service = this.target as u2_2
        service.q2()
        val measurement = service.A as a1_2
        val prefs = measurement.F
        a1_2.f(prefs)
        if (prefs.A2(System.currentTimeMillis())) {
            val currentPrefs = measurement.F
            a1_2.f(currentPrefs)
            currentPrefs.M.b(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                val logger = measurement.G
                a1_2.h(logger)
                logger.O.a("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun logMessage(level: Int, message: String?, args: List<*>, isService: Boolean, isExpected: Boolean) {
        val component: t_2 = this.target as u0_2
        val logger = (component.A as a1_2).G
        a1_2.h(logger)
        val channel: g0_2 = when (level - 1) {
            0 -> logger.N
            // isService takes precedence over isExpected.
            1 -> if (isService) logger.H else if (!isExpected) logger.I else logger.G
            3 -> logger.O
            4 -> if (isService) logger.K else if (!isExpected) logger.L else logger.J
            else -> logger.M
        }
        // With no arguments or more than three, only the message is logged and the arguments are
        // dropped.
        when (args.size) {
            1 -> channel.b(args[0], message)
            2 -> channel.c(message, args[0], args[1])
            3 -> channel.d(message, args[0], args[1], args[2])
            else -> channel.a(message)
        }
    }

    fun checkSessionTimeout(timeMillis: Long) {
        val service = this.target as u2_2
        service.q2()
        service.u2()
        val measurement = service.A as a1_2
        val prefs = measurement.F
        a1_2.f(prefs)
        // If A2 is true, the flag is set and the session restarts below. If A2 is false, an
        // earlier set flag still starts a session.
        if (prefs.A2(timeMillis)) {
            a1_2.f(prefs)
            prefs.M.b(true)
            measurement.m().v2()
        }
        a1_2.f(prefs)
        // The timestamp is stored on every call, whether or not a session starts.
        prefs.Q.f(timeMillis)
        if (prefs.M.a()) {
            startSession(timeMillis)
        }
    }

    private fun notifyPagedInserted(position: Int, count: Int) {
        val cache = this.target as com.airbnb.epoxy.paging3.a_2
        synchronized(cache) {
            com.airbnb.epoxy.paging3.a_2.a(cache)
            repeat(count) {
                // Inserting at the same index count times pushes existing items right. Position 2
                // with count 3 puts nulls at 2, 3 and 4.
                cache.d.add(position, null)
            }
            cache.b.invoke()
        }
    }

    override fun then(result: Any?): Task<Void> {
        when (this.type) {
            26 -> {
                val settings = result as com.google.firebase.crashlytics.internal.settings.Settings?
                val controller = (this.target as qg.j).F
                // Null settings produce a logged warning and a task completed with null. No
                // reports are sent.
                return if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    Tasks.forResult(null)
                } else {
                    Tasks.whenAll(
                        com.google.firebase.crashlytics.internal.common.a_2.a(controller),
                        controller.m.x(null, controller.e.a)
                    )
                }
            }
            else -> {
                val settings = result as com.google.firebase.crashlytics.internal.settings.Settings?
                val holder = this.target as p9.f_2
                return if (settings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
                    Tasks.forResult(null)
                } else {
                    val controller = holder.B as com.google.firebase.crashlytics.internal.common.a_2
                    com.google.firebase.crashlytics.internal.common.a_2.a(controller)
                    controller.m.x(null, controller.e.a)
                    controller.q.d(null)
                    Tasks.forResult(null)
                }
            }
        }
    }

    fun startSession(timeMillis: Long) {
        val service = this.target as u2_2
        service.q2()
        val measurement = service.A as a1_2
        // Nothing is recorded unless measurement.a() is true.
        if (measurement.a()) {
            val prefs = measurement.F
            a1_2.f(prefs)
            prefs.Q.f(timeMillis)
            // The log shows elapsed realtime, while the events below use the timeMillis passed in.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = measurement.G
            a1_2.h(logger)
            logger.O.b(elapsedRealtime, "Session started, time")
            // Seconds, not milliseconds: 12345 ms gives session id 12.
            val sessionId: Long = timeMillis / 1000L
            val events = measurement.N
            a1_2.g(events)
            events.B2(timeMillis, sessionId, "auto", "_sid")
            a1_2.f(prefs)
            prefs.R.f(sessionId)
            // Clearing the flag after _sid is stored means later timeout checks start a new
            // session only when A2 becomes true again.
            prefs.M.b(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            a1_2.g(events)
            events.y2(timeMillis, bundle, "auto", "_s")
            val referrer = prefs.W.t()
            // _ssr is logged only when a referrer is stored.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                a1_2.g(events)
                events.y2(timeMillis, referrerBundle, "auto", "_ssr")
            }
        }
    }

    fun computeItemPlacements(event: ky.c_2, positionCalculator: androidx.compose.ui.platform.c_2): e4_2 {
        val previousData = this.target as u.n_2
        val pointers = event.B as List<*>
        val changes = u.n_2(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val pointer = pointers[index] as q_2
            val id = pointer.a
            val previous = previousData.g(id) as p2.p_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time gets its current time and position as its previous
            // values and is not marked down, so it reads as a new press.
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                previousTime = previous.a
                previousDown = previous.c
                previousPosition = positionCalculator.J(previous.b)
            }
            val pointerId = pointer.a
            changes.m(
                pointerId,
                p2.o_2(
                    pointerId, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition,
                    previousDown, pointer.g, pointer.i, pointer.j, pointer.k, pointer.l, pointer.m
                )
            )
            // Only pointers still down are remembered. A released id is dropped, so its next
            // appearance is treated as new.
            val down = pointer.e
            if (down) {
                previousData.m(id, p2.p_2(pointer.b, pointer.c, down))
            } else {
                previousData.n(id)
            }
        }
        return e4_2(changes, event)
    }

    private fun notifyPagedChanged(position: Int, payload: Any?, count: Int) {
        val cache = this.target as com.airbnb.epoxy.paging3.a_2
        synchronized(cache) {
            com.airbnb.epoxy.paging3.a_2.a(cache)
            (position until count + position).forEach { index ->
                cache.d.set(index, null)
            }
            cache.b.invoke()
        }
    }

    fun getMaxFlingVelocity(maximumVelocity: Long): Long {
        val tracker = this.target as com.airbnb.epoxy.i_2
        // Each axis is tested on its own. Zero, negative and NaN values all fail the > 0 test.
        if (!(p_2.b(maximumVelocity) > 0.0f) || !(p_2.c(maximumVelocity) > 0.0f)) {
            s2.a_2.b("maximumVelocity should be a positive value. You specified=" + p_2.f(maximumVelocity))
        }
        // The x component is passed to tracker.A and the y component to tracker.C.
        return pv.g_2.b(
            (tracker.A as nh.h_2).b(p_2.b(maximumVelocity)),
            (tracker.C as nh.h_2).b(p_2.c(maximumVelocity))
        )
    }

    fun handleUncaughtException(
        settingsProvider: com.google.firebase.crashlytics.internal.settings.SettingsProvider,
        thread: Thread,
        e: Throwable
    ) {
        val controller = this.target as com.google.firebase.crashlytics.internal.common.a_2
        // Locking on the controller handles concurrent uncaught exceptions one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            com.bumptech.glide.c_2.t()
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.e.a.e(qg.j(controller, currentTimeMillis, e, thread, settingsProvider))
            // Timeouts and other failures are logged and not rethrown, so the handler always
            // returns.
            try {
                Utils.awaitEvenIfOnMainThread(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    private fun notifyPagedMoved(fromPosition: Int, toPosition: Int) {
        val cache = this.target as com.airbnb.epoxy.paging3.a_2
        synchronized(cache) {
            com.airbnb.epoxy.paging3.a_2.a(cache)
            val list = cache.d
            // The move removes first and then inserts, so toPosition counts positions in the
            // shortened list. Moving 0 to 2 in [a, b, c] gives [b, c] and then [b, c, a].
            list.add(toPosition, list.removeAt(fromPosition))
            cache.b.invoke()
        }
    }

    private fun notifyPagedRemoved(position: Int, count: Int) {
        val cache = this.target as com.airbnb.epoxy.paging3.a_2
        synchronized(cache) {
            com.airbnb.epoxy.paging3.a_2.a(cache)
            repeat(count) {
                // Each removal shifts the next item into the same index, so count removals at
                // position clear position until position + count. An out-of-range index throws.
                cache.d.removeAt(position)
            }
            cache.b.invoke()
        }
    }

*/
// Piece: menu presenter callback and the companion (forChar, toEventJson), constructed by no line of the tree; waits in src/pending/java.
/*
    override fun onCloseMenu(menu: h_2, closingAll: Boolean) {
        if (menu is r_2) {
            menu.w.j().c(false)
        }
        val callback = (this.target as i_2).F
        callback?.b(menu, closingAll)
    }

    override fun onOpenSubMenu(menu: h_2): Boolean {
        val presenter = this.target as i_2
        // The root menu is never handled by the callback.
        if (menu === presenter.C) {
            return false
        }
        // only submenus with an item are expected here
        (menu as r_2).x!!
        val callback = presenter.F
        if (callback != null) {
            return callback.c(menu)
        }
        return false
    }

    companion object {
        @JvmStatic
        fun forChar(value: String?): SourceCache {
            val state: zzji =
                if (!TextUtils.isEmpty(value) && value!!.length <= 1) i1_2.e(value[0]) else zzji.UNINITIALIZED
            return SourceCache(state, 9)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(name: String?, bundle: Bundle): String {
            val jSONObject = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                // JSONObject.put drops a key whose value is null. A non-finite number throws
                // JSONException.
                parameters.put(key, bundle.get(key))
            }
            // A null name leaves "name" out of the JSON.
            jSONObject.put("name", name)
            jSONObject.put("parameters", parameters)
            return jSONObject.toString()
        }
    }
*/
