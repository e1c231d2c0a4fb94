/*
 * Hosts the logout confirmation as a leanback guided step and reacts to the shared
 * LogoutViewModel. Progress shows or hides a progress view, and logoutState sets the activity
 * result and finishes. A successful logoutCompleted restarts the app with the LOGOUT reason, and a
 * server error opens ServerErrorDialog. Dependencies are filled once by injectDependencies.
 */
package com.ixdezo.tv.ui.auth.logout

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import app.base2.ActivityHost
import app.locale.BaseLocaleStore
import app.payment.ui.ServerErrorDialog
import app.tvplatform.platformConfig
import app.tvplatform.setVisible
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.kyivstar.tv.nonmarket.databinding.ActivityLogoutBinding
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import extensions.observe
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import restart.restartApp
import tracing.MultiHandler
import activities.ActivityClassProvider
import analytics2.AnalyticsLogger as AnalyticsManager
import app.logging4.MessageLogger
import app.playback.ActivityInjectAction
import app.di.ViewModelComponent as ActivityComponent
import component.ComponentProvider

@AndroidEntryPoint
class LogoutActivity :
    ActivityHost() {

    companion object {
        /**
         * Equals the result that is set when logoutState delivers false.
         */
        const val defaultResultCode = Activity.RESULT_CANCELED
    }

    internal val viewModel: LogoutViewModel by viewModels()
    private lateinit var layout: ActivityLogoutBinding

    @Inject
    lateinit var languageProvider: BaseLocaleStore

    /**
     * Guards injectDependencies so that a repeat call leaves the fields as they were first set.
     */
    private var injected = false

    init {
        // Context-available listeners run inside super.onCreate, before the rest of onCreate reads
        // languageProvider.
        addOnContextAvailableListener(ActivityInjectAction(this, 7))
    }

    /** Fills this screen's injected fields and its host's from the application component, once. */
    override fun injectDependencies() {
        if (!injected) {
            injected = true
            // Both casts throw ClassCastException if the generated component does not implement
            // these types.
            val appComponent = ((generatedComponent() as ComponentProvider) as ActivityComponent).appComponent
            languageProvider = appComponent.localeStoreProvider.get() as BaseLocaleStore
            analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
            firebaseCrashlyticsProvider = appComponent.messageLoggerProvider.get() as MessageLogger
            activityClassProvider = appComponent.configSourceProvider.get() as ActivityClassProvider
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        x4_2.G(applicationContext, languageProvider.locale, resources, this::createConfigurationContext, platformConfig())
        layout = ActivityLogoutBinding.inflate(layoutInflater)
        setContentView(layout.root)
        // Only on first creation; after recreation the fragment manager restores the step, so
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, LogoutDialogFragment(), R.id.container_logout)
        }
        with(viewModel) {
            observe(this@LogoutActivity, logoutInProgress, ::observeProgressState)
            observe(this@LogoutActivity, logoutState, ::observeLogoutState)
            observe(this@LogoutActivity, logoutCompleted, ::observeLogOut)
            observe(this@LogoutActivity, failureEvent, ::handlingFailure)
        }
    }

    private fun observeProgressState(isInProgress: Boolean) {
        layout.logoutProgress.setVisible(isInProgress)
    }

    private fun observeLogoutState(isSucceeded: Boolean) {
        // true gives RESULT_OK and false gives RESULT_CANCELED; the cancel action in
        // LogoutDialogFragment posts false.
        setResult(if (isSucceeded) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    private fun observeLogOut(success: Boolean) {
        // A false value is ignored; only success restarts the app, passing the injected logger and
        // activity class provider.
        if (success) {
            AppLogger.getInstance().log("LogoutActivity observeLogOut")
            restartApp(this, RestartReason.LOGOUT, firebaseCrashlyticsProvider, activityClassProvider)
        }
    }

    private fun handlingFailure(failure: Failure) {
        // Only General.ServerError is shown; every other failure is dropped here.
        when (failure) {
            is General.ServerError -> {
                val dialog = ServerErrorDialog()
                dialog.show(supportFragmentManager, ServerErrorDialog::class.java.name)
                // Listens for the result_cancel key while this activity is at least started; what
                // happens then is up to MultiHandler.
                supportFragmentManager.setFragmentResultListener("result_cancel", this, MultiHandler(this, 11))
            }

            else -> { }
        }
    }
}
