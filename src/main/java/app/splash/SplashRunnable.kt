/*
 * Runs one of two deferred actions as an RxJava Action, chosen by kind. Kind 0 treats the target
 * as the splash activity. It passes the app context, stored locale, resources and platform config
 * to x4_2.G, then commits a new SplashFragment into the splash container. Any other kind invokes
 * the target as a function.
 */
package app.splash

import app.locale.LocalePreferenceStore
import app.tvplatform.platformConfig
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.splashscreen.SplashActivity
import com.ixdezo.tv.ui.splashscreen.SplashFragment

class SplashRunnable(
    val target: Any,
    val kind: Int,
) : io.reactivex.functions.Action {

    override fun run() {
        when (kind) {
            0 -> {
                val host = target as SplashActivity
                x4_2.G(
                    host.applicationContext,
                    (host.appRouter as LocalePreferenceStore).locale,
                    host.resources,
                    host::createConfigurationContext,
                    host.platformConfig(),
                )
                val transaction = u5.a_2(host.supportFragmentManager)
                transaction.replace(R.id.container_splash, SplashFragment(), null)
                transaction.commit()
            }
            else -> (target as () -> Any?).invoke()
        }
    }
}
