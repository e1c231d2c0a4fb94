/*
 * Holds an Intent that SplashObserver starts before finishing the splash activity.
 */
package app.splash

import android.content.Intent
import app.state3.ListenerBase

data class NavigationToMain(val navigation: Intent) : ListenerBase()
