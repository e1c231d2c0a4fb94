/*
 * Builds an activity-scoped object on each invoke, chosen by kind. Kind 0 calls reportFullyDrawn
 * and returns Unit. Kind 1 returns a FullyDrawnState, kind 2 a registered
 * NavigationEventDispatcher, and kind 3 a SavedStateViewModelFactory seeded with the intent
 * extras. Any other kind returns a BackDispatcher.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateViewModelFactory
import a7.FocusPostRunnable
import app.navigation.state.NavigationEventDispatcher

class ActivityLambdaProvider(val activity: ComponentActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            1 -> {
                val reporter = activity.G
                // The callback is a kind-0 provider, so invoking it calls reportFullyDrawn on the
                // same activity.
                val callback = ActivityLambdaProvider(activity, 0)
                return FullyDrawnState(reporter, callback)
            }
            2 -> {
                val backHandler = NavigationEventDispatcher()
                activity.c().b.t(backHandler)
                return backHandler
            }
            3 -> {
                return SavedStateViewModelFactory(
                    activity.application,
                    activity,
                    activity.intent?.extras
                )
            }
            else -> {
                val provider = BackDispatcher(ActivityTask(activity, 1))
                // On API 33 and above, a thread on the main looper passes a LifecycleEventObserver
                // that forwards to ComponentActivity.b into activity.A.M1. Any other thread,
                // including one with no looper, posts a FocusPostRunnable to the main looper
                // instead. Below 33 the provider is returned without either step.
                if (Build.VERSION.SDK_INT >= 33) {
                    val looper = Looper.myLooper()
                    if (looper == null || looper != Looper.getMainLooper()) {
                        val postHandler = Handler(Looper.getMainLooper())
                        val task = FocusPostRunnable(3, activity, provider)
                        postHandler.post(task)
                    } else {
                        activity.A.M1(LifecycleEventObserver { owner, event ->
                            ComponentActivity.b(provider, activity, owner, event)
                        })
                    }
                }
                return provider
            }
        }
    }
}
