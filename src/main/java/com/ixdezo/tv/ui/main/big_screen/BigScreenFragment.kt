/*
 * Shows one TV banner full-screen: it reads the banner item from the fragment arguments, loads its
 * image with Glide, and reveals the main and secondary buttons only when the item defines them.
 * Once the view exists, focus moves to the main button, any open soft keyboard is hidden, and
 * three buttons get click listeners told apart by index. A view analytics event is then sent if
 * the banner has an id. The binding is held only between onCreateView and onDestroyView.
 * trackSplashExpand is a separate entry point that logs an expand event and, for a logged-in
 * active profile, calls the banner action use case.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import bigscreen.BigScreenBaseFragment
import app.bigscreen.BigScreenClickListener
import com.bumptech.glide.Glide
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.AnalyticsNavigationEventListener
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.tv.databinding.FragmentBigScreenBinding as SubscriptionContentBinding
import app.vast.model.AnalyticsEvent
import javax.inject.Inject
import app.state5.BaseViewModel.Companion.applyIoMainCompletable

class BigScreenFragment : BigScreenBaseFragment() {
    private var binding: SubscriptionContentBinding? = null

    val viewModel: BigScreenViewModel by activityViewModels()

    @Inject
    lateinit var analyticsListener: AnalyticsNavigationEventListener

    /**
     * Lazy, so the arguments are read on first access and only once per fragment instance; the
     * value is null when the arguments or the BANNER_DATA entry are missing or of another type.
     */
    val bannerItem: TVBanner.TVBannerItem? by lazy { getBannerItemFromArguments() }

    private fun getBannerItemFromArguments(): TVBanner.TVBannerItem? {
        return arguments?.let {
            // API 34 and above use the type-checked overload, while older releases use the
            // deprecated untyped getter with a safe cast, which yields null rather than throwing
            // on a wrong type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable(
                    "BANNER_DATA", TVBanner.TVBannerItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("BANNER_DATA")
                    as? TVBanner.TVBannerItem
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded, and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val subscriptionContentBinding = SubscriptionContentBinding.inflate(inflater, container, false)

        with(subscriptionContentBinding) {
            val appContext = requireContext()
            Glide.with(appContext).load(bannerItem?.image).into(banner)
            // This code only ever shows a button and never hides one, so a button the item lacks
            // keeps the visibility its layout declares.
            if (bannerItem?.button != null) {
                bannerMainAction.visibility = View.VISIBLE
                bannerMainAction.text = bannerItem?.button?.text
            }
            if (bannerItem?.secondaryButton != null) {
                bannerSecondaryAction.visibility = View.VISIBLE
                bannerSecondaryAction.text = bannerItem?.secondaryButton?.text
            }
            // Stored only after setup, so onViewCreated, which runs after this returns, finds it
            // non-null for its binding!! calls.
            binding = subscriptionContentBinding
            return root
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view hierarchy it references.
        binding = null
        super.onDestroyView()
    }

    /**
     * A null id does nothing at all. The use case is called only for a logged-in active profile,
     * and both its completion and its error are ignored by the empty subscribe callbacks.
     */
    fun trackSplashExpand(splashId: String?) {
        if (splashId != null) {
            viewModel.analyticsManager.sendEvent(
                AnalyticsEvent("splash_expand", Pair("splash_id", splashId))
            )
            if (viewModel.profileManager.active.isLoggedIn) {
                viewModel.authorizedUserBannerActionUseCase.bannerActionClick(splashId).applyIoMainCompletable()
                    .subscribe({}, {})
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests focus before the listeners are set; binding!! throws if this runs outside the
        // view's lifetime.
        binding!!.bannerMainAction.requestFocus()
        val activity = requireActivity()
        val imm = activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?

        val currentFocus: View? = activity.currentFocus
        // The keyboard can only be hidden through some focused view's window token, so nothing
        // happens when no view in the activity holds focus.
        if (currentFocus != null && imm != null) {
            imm.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // The index tells the listener which banner action was clicked
        binding!!.bannerMainAction.setOnClickListener(
            BigScreenClickListener(
                this,
                0
            )
        )
        binding!!.bannerSecondaryAction.setOnClickListener(
            BigScreenClickListener(this,
                1)
        )
        binding!!.bannerCloseAction.setOnClickListener(
            BigScreenClickListener(
                this,
                2
            )
        )

        val model = viewModel
        val splashId = bannerItem?.id
        // Runs on every view creation, so each time the view is recreated for the same fragment
        // another view_splash event is sent.
        if (splashId != null) {
            model.analyticsManager.sendEvent(
                AnalyticsEvent("view_splash", Pair("splash_id", splashId))
            )
        }
    }
}
