/*
 * Shows a full-screen info dialog whose title, text, image and buttons depend on the "key_type"
 * argument. The argument picks one of two "not included in package" errors, a
 * how-to-cancel-subscription notice, a stream limit notice or a region block. onCreateDialog
 * builds the window, onCreateView inflates the binding into layout, and onViewCreated fills that
 * layout, wires the buttons and sets focus. Each case first calls resetButtons to hide every
 * optional view, then shows only the views it uses. When the view model's login LiveData emits,
 * openTermsOfService clears the saved subscription action, opens the terms-of-service web screen
 * and dismisses the dialog.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info

import app.home.background.ContentMarker
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager as k_2
import androidx.lifecycle.map
import app.dialog.injection.InfoDialogBase
import app.ui.binding2.DialogInfoBinding as ProductCardBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionNavigationEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.settings.info.WebActivityType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.webintent.ConfigHolder as StartActivityProvider
import app.tvplatform.ViewUtils

@AndroidEntryPoint
class InfoDialog : InfoDialogBase(), ContentMarker {

    /**
     * Set in onCreateView; onViewCreated, resetButtons and showError all read it, so none of them
     * may run before the view is inflated.
     */
    lateinit var layout: ProductCardBinding

    @Inject
    lateinit var startActivityProvider: StartActivityProvider

    /**
     * Lazy delegate: the first read of value creates the view model, and the login observer, the
     * repository observer and the button listeners all share that one instance.
     */
    val viewModelLazy = viewModels<InfoViewModel>()
    /**
     * Leanback progress bar manager, rooted at the container in onCreateView with an initial delay
     * of zero.
     */
    val binding = k_2()
    /**
     * Stays EMPTY until onViewCreated builds it, and getAnalyticDialog returns whatever is stored
     * at call time. A call before onViewCreated, or after an exception inside runCatching,
     * therefore yields EMPTY.
     */
    var analyticDialogModel: AnalyticDialogModel = AnalyticDialogModel.EMPTY

    /**
     * Builds a full-screen dialog with a transparent background and no title.
     * @param savedInstanceState state bundle
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logCreateDialog()
        return Dialog(activity as Context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Enter and exit animations come from the DialogAnimation style.
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The super call runs for its side effects only; its return value is dropped and this
        // fragment's own binding root is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.setRootView(container)
        binding.initialDelay = 0L

        return ProductCardBinding.inflate(inflater, container, false).apply {
            layout = this
        }.root
    }

    override fun onDestroyView() {
        // notifies the target fragment that the dialog is going away
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // Width and height are set again once the dialog has started, after the content view
            // is attached, so the window keeps filling the screen.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // runCatching discards any exception thrown while building the model, leaving the earlier
        // value in place. additionalParam carries the same key_type string that selects the case
        // below, or null when there are no arguments.
        runCatching {
            analyticDialogModel = AnalyticDialogModel(
                analyticDialogType = AnalyticDialogType.PurchaseDialog,
                dialogName = InfoDialog::class.simpleName,
                additionalParam = arguments?.getString("key_type"),
            )
        }
        super.onViewCreated(view, savedInstanceState)

        // Every emission closes the dialog through openTermsOfService, whatever value it carries.
        viewModelLazy.value.login.observe(viewLifecycleOwner) {
            openTermsOfService()
        }

        // the mapped subscriber action stream is kept active while the view lives
        viewModelLazy.value.productRepository.getSubscriptionActionLiveData()
            .map { action -> action }
            .observe(viewLifecycleOwner) { }

        val purchaseAction = arguments?.getBoolean("key_navigation")
        val isFromChannel = arguments?.getString("key_type")
        // Only these four exact strings are handled; any other value, or a missing argument,
        // leaves the inflated layout as it is and wires no buttons. Example: "Stream limit
        // exceeded" centers the title, makes the privacy policy button call login() and makes the
        // got it button dismiss.
        when (isFromChannel) {
            "channel error not package included" -> showError(R.string.error_title_channel_not_included_in_package, R.string.error_message_channel_not_included_in_package, SubscriptionNavigationEvent.NavigateBack)
            "asset error not package included" -> showError(R.string.error_title_asset_not_included_in_package, R.string.error_message_asset_not_included_in_package, SubscriptionNavigationEvent.NavigateBack)
            "how cancel subscription" -> {
                resetButtons()

                ViewUtils.show(layout.infoDialogTvSupport)
                layout.infoDialogTvTitle.setText(getString(R.string.unsubscribe_promo_title))
                layout.infoDialogTvDesc.setText(getString(R.string.unsubscribe_desc_info_website))
                layout.infoDialogBtnNegative.setText(resources.getString(R.string.dialog_button_close))
                layout.infoDialogBtnNegative.setOnClickListener { dismiss() }

                ViewUtils.show(layout.infoDialogBtnNegative)
            }
            "Stream limit exceeded" -> {
                resetButtons()

                ViewUtils.show(layout.infoDialogTvSupport)
                layout.infoDialogTvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                layout.infoDialogTvTitle.setText(getString(R.string.stream_limit_title))
                layout.infoDialogTvDesc.setText(getString(R.string.stream_limit_description))
                layout.infoDialogBtnNegative.setText(getString(R.string.privacy_policy))
                layout.infoDialogBtnPositive.setText(getString(R.string.got_it))
                layout.infoDialogBtnNegative.setOnClickListener { viewModelLazy.value.login() }
                layout.infoDialogBtnPositive.setOnClickListener { dismiss() }

                ViewUtils.show(layout.infoDialogBtnPositive)
                ViewUtils.show(layout.infoDialogBtnNegative)
            }
            "Content unavailable in your region" -> {
                resetButtons()

                ViewUtils.show(layout.infoDialogTvSupport)
                layout.infoDialogTvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                layout.infoDialogTvTitle.setText(getString(R.string.geo_blocking_title))
                layout.infoDialogBtnNegative.setText(getString(R.string.privacy_policy))
                layout.infoDialogBtnPositive.setText(getString(R.string.got_it))
                layout.infoDialogBtnNegative.setOnClickListener { viewModelLazy.value.login() }
                layout.infoDialogBtnPositive.setOnClickListener { dismiss() }

                ViewUtils.show(layout.infoDialogBtnPositive)
                ViewUtils.show(layout.infoDialogBtnNegative)
            }
        }

        // Focus goes to the first visible button in the order positive, additional, negative. A
        // D-pad user therefore lands on got it in the two-button cases and on close in the
        // single-button ones.
        if (layout.infoDialogBtnPositive.isVisible) layout.infoDialogBtnPositive.requestFocus()
        else if (layout.infoDialogBtnAdditional.isVisible) layout.infoDialogBtnAdditional.requestFocus()
        else if (layout.infoDialogBtnNegative.isVisible) layout.infoDialogBtnNegative.requestFocus()
    }

    fun openTermsOfService() {
        // Clears the stored subscription action by saving null before the web screen is launched.
        viewModelLazy.value.productRepository.saveSubscriptionAction(null)

        startActivityProvider.launch(
            requireContext(),
            this,
            WebActivityType.TERMS_OF_SERVICE,
            null,
            null
        )
        // Dismissed right after the launch, so the dialog is gone once the web screen is left.
        dismiss()
    }

    fun resetButtons() {
        ViewUtils.hide(layout.infoDialogTvSupport)
        ViewUtils.hide(layout.infoDialogBtnPositive)
        ViewUtils.hide(layout.infoDialogBtnAdditional)
        ViewUtils.hide(layout.infoDialogBtnNegative)
        ViewUtils.hide(layout.infoDialogImgCard)

        // Puts the positive button's background back to the base selector, so every case starts
        // from the same styling.
        layout.infoDialogBtnPositive.setBackgroundResource(R.drawable.selector_base_button)
    }

    fun showError(@StringRes title: Int, @StringRes message: Int, action: SubscriptionNavigationEvent) {
        resetButtons()

        // Both not-included errors share this failure image, the given title and message, and a
        // single close button that dismisses.
        layout.infoDialogImgCard.setImageResource(R.drawable.ic_failure_payment)
        ViewUtils.show(layout.infoDialogImgCard)

        ViewUtils.show(layout.infoDialogTvSupport)
        layout.infoDialogTvTitle.setText(getString(title))
        layout.infoDialogTvDesc.setText(getString(message))
        layout.infoDialogBtnNegative.setText(getString(R.string.dialog_button_close))
        layout.infoDialogBtnNegative.setOnClickListener { dismiss() }
        ViewUtils.show(layout.infoDialogBtnNegative)
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }
}
