/*
 * Shows a settings information page in a WebView. Dependencies are injected when the context
 * becomes available. onCreate then applies the stored locale and chooses HTML by the "type" extra,
 * from Configuration.self or from the intent, then loads it with a bundled stylesheet. Clicks,
 * long clicks and haptics are turned off, and page links go through ExternalLinkWebViewClient. For
 * the terms and about pages it also logs a settings block selection with the page's localized
 * title.
 */
package com.ixdezo.tv.ui.settings.info

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import analytics2.AnalyticsLogger
import app.input.events.SettingsBlockAnalyticsModel
import base.BaseActivity
import app.di.ViewModelComponent as ActivityComponentImpl
import app.locale.BaseLocaleStore
import app.locale.LocalePreferenceStore as LocaleStore
import app.settings.webview.ExternalLinkWebViewClient
import app.settings.webview.WebViewComponent
import app.settings.webview.WebViewLongClickListener
import app.tvplatform.platformConfig
import app.tvplatform.stringById
import com.lordeLio.util.configuration_tv.Configuration
import com.google.android.gms.internal.measurement.x4_2
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import com.kyivstar.tv.nonmarket.R

class WebActivity :
    BaseActivity() {
    /**
     * The listener runs inside super.onCreate, so the lateinit fields are already set when
     * onCreate reads languageProvider for the locale step.
     */
    init {
        addOnContextAvailableListener {
            injectDependencies()
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

    lateinit var languageProvider: BaseLocaleStore

    lateinit var analyticsManager: AnalyticsLogger

    /** The activity's injected dependency, as the warning screen keeps it. */
    lateinit var activityService: dependency.ActivityDependency

    /**
     * Guard so the component lookup and field assignment happen once, even if injectDependencies
     * is called again.
     */
    var dependenciesInjected = false

    override fun injectDependencies() {
        if (!dependenciesInjected) {
            dependenciesInjected = true

            (generatedComponent() as WebViewComponent as ActivityComponentImpl).appComponent.also {
                activityService = it.activityServiceProvider.get()
                languageProvider = it.languageProviderProvider.get() as BaseLocaleStore
                analyticsManager = it.analyticsManagerProvider.get() as AnalyticsLogger
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        // Apply the stored locale to this activity's resources
        x4_2.G(
            applicationContext,
            (languageProvider as LocaleStore).locale,
            resources,
            this::createConfigurationContext,
            platformConfig()
        )

        val webView = findViewById<WebView>(R.id.webView)

        // The "type" extra must hold a WebActivityType; a missing extra casts null to a non-null
        // type and throws.
        val type = (intent.getSerializableExtra("type") as WebActivityType)

        webView.isClickable = false
        webView.isLongClickable = false
        webView.isHapticFeedbackEnabled = false
        webView.isScrollbarFadingEnabled = false
        webView.setOnLongClickListener(WebViewLongClickListener())
        webView.webViewClient = ExternalLinkWebViewClient(this)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY


        // Only LIVE_FULL_DESCRIPTION reads its HTML from the intent's "full description" extra;
        // every other type takes a string from Configuration.self.
        val dataToLoad = when (type) {
            WebActivityType.TERMS_OF_SERVICE -> Configuration.self.toS
            WebActivityType.FAQ -> Configuration.self.faq
            WebActivityType.ABOUT -> Configuration.self.about
            WebActivityType.CONTACTS -> Configuration.self.contacts
            WebActivityType.NOT_INCLUDED_CHANNELS -> Configuration.self.liveNotIncluded
            WebActivityType.NOT_INCLUDED_MOVIES -> Configuration.self.movieNotIncluded
            WebActivityType.LIVE_FULL_DESCRIPTION -> intent.getStringExtra("full description")
        }


        // Null or blank content leaves the WebView empty. The asset base URL lets the prepended
        // link resolve style.css from the app assets.
        if (!dataToLoad.isNullOrBlank()) {
            webView.loadDataWithBaseURL(
                "file:///android_asset/",
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />$dataToLoad",
                "text/html",
                Charsets.UTF_8.name(),
                null
            )
        }

        // The title is chosen by comparing content with the configured strings, not by type, so
        // any page whose HTML equals toS is logged with the terms title.
        val title = when (dataToLoad) {
            Configuration.self.toS -> this.stringById(R.string.settings_general_tos)
            Configuration.self.about -> this.stringById(R.string.settings_general_about)
            else -> null
        }

        // Pages other than terms and about produce no analytics event.
        if (title != null) {
            analyticsManager.logSettingsBlockSelect(SettingsBlockAnalyticsModel(title))
        }
    }
}
