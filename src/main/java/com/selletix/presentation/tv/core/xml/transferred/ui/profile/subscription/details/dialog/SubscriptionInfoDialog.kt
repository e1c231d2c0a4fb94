/*
 * Shows a subscription info screen whose title and HTML message come from fragment arguments set
 * by newInstance. createContent inflates and binds the layout, and onViewCreated then fills it
 * from the same arguments. onCreate builds the analytics model from the title and product id, and
 * getAnalyticDialog returns it.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.details.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import app.ui.layout3.TextPairBinding
import com.selletix.presentation.tv.core.xml.transferred.util.fromHtml
import kotlinx.coroutines.launch
import ui.base.HiltBaseFragment

class SubscriptionInfoDialog : HiltBaseFragment() {

    /**
     * Bound in createContent; onViewCreated relies on that having run first, or accessing the
     * lateinit throws.
     */
    private lateinit var layout: TextPairBinding

    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        val view = inflater.inflate(R.layout.dialog_subscription_info, container, false)
        layout = TextPairBinding.bind(view)
        return view
    }
    /**
     * Stays EMPTY until the coroutine launched in onCreate runs, so an earlier getAnalyticDialog
     * call returns EMPTY.
     */
    private var analyticDialogModel: AnalyticDialogModel = AnalyticDialogModel.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            analyticDialogModel = AnalyticDialogModel(
                analyticDialogType = AnalyticDialogType.GeneralDialog,
                dialogName = arguments?.getString("title") ?: this@SubscriptionInfoDialog::class.simpleName,
                additionalParam = arguments?.getString("productId")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout.labelText.text = arguments?.getString("title")
        // A missing message skips fromHtml and leaves the subtitle text null.
        layout.subtitleText.text = arguments?.getString("message")?.fromHtml()
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }

    companion object {
        /** The dialog reads "title", "message" (HTML) and "productId" from its arguments. */
        fun newInstance(title: String, message: String?, productId: String?): SubscriptionInfoDialog =
            SubscriptionInfoDialog().apply {
                // These keys must match the ones read in onCreate and onViewCreated; a null
                // message or productId is stored as null.
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                    putString("productId", productId)
                }
            }
    }
}
