/*
 * A guided step that shows a promo code success message and offers two buttons. One returns to
 * MainActivity. The other passes the product id to w3_2.C and finishes the activity from the
 * callback it hands over. onCreate reads the product arguments and formats the title. onCreateView
 * inflates a custom layout and binds its required views, failing fast if any is missing.
 * onViewCreated fills the title, hides two views for users who did not sign in by OTP, and wires
 * the clicks. Both click paths reach the activity through the navigator's pending data.
 */
package promocode.tv.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.main.MainActivity
import com.ixdezo.tv.ui.promocode.PromocodeActivity
import app.ui.binding.MultiLayoutBinding
import androidx.leanback.app.GuidedStepSupportFragment
import app.crash.report.CrashReportDialog
import app.di.ViewModelComponent
import app.livetv.watch.LiveWatchRepository
import app.tvplatform.ViewUtils.findChildViewById
import app.tvplatform.setVisible

class PromocodeSuccessFragment : GuidedStepSupportFragment(), View.OnClickListener {

    // The promo code screen's navigator and the session's local store, read from the activity that shows this step.
    val navigator: CrashReportDialog
        get() = (requireActivity() as PromocodeActivity).navigator

    val localCache: LiveWatchRepository
        get() = ((requireActivity() as PromocodeActivity).generatedComponent() as ViewModelComponent).appComponent.profileStorageProvider.get() as LiveWatchRepository

    /**
     * Assigned only on the success path of onCreateView. onViewCreated reads it, so it must be set
     * by then.
     */
    private lateinit var layout: MultiLayoutBinding

    /**
     * Null when the arguments lack productId. The subscription button then does nothing.
     */
    private var productId: String? = null

    /**
     * onViewCreated reads this, so it relies on onCreate having formatted it first, which the
     * fragment lifecycle ensures.
     */
    private var successTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productId = arguments?.getString("productId")
        val name = arguments?.getString("productName")
        val date = arguments?.getString("productDate")
        // Missing name or date arguments reach the format string as null.
        successTitle = getString(R.string.promo_success_title, name, date)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is built but discarded; the step's own layout replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_promo_success, container, false)

        // Id of the first required view that turns out to be missing
        var missingId = R.id.promoSuccessBack
        // Each lookup records its id before it runs, so a null result exits the nested checks with
        // that id. For example, a missing promoSuccessIcon leaves missingId set to it.
        val button = findChildViewById(R.id.promoSuccessBack, view) as AppCompatButton?
        if (button != null) {
            missingId = R.id.promoSuccessDesc
            val desc = findChildViewById(R.id.promoSuccessDesc, view) as AppCompatTextView?
            if (desc != null) {
                missingId = R.id.promoSuccessIcon
                val icon = findChildViewById(R.id.promoSuccessIcon, view) as AppCompatImageView?
                if (icon != null) {
                    missingId = R.id.promoSuccessTitle
                    val title = findChildViewById(R.id.promoSuccessTitle, view) as AppCompatTextView?
                    if (title != null) {
                        missingId = R.id.promoSuccessToSubs
                        val otpButton = findChildViewById(R.id.promoSuccessToSubs, view) as AppCompatButton?
                        if (otpButton != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            layout = MultiLayoutBinding(view as ConstraintLayout, button, desc, title, otpButton, 4)
                            return layout.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The exception names the missing resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val user = localCache.getUser()
        // A stored user who is not OTP-authenticated loses the first and third bound views. With
        // no stored user, both stay visible.
        if (user != null && !user.isOtpAuth) {
            (layout.firstView as AppCompatTextView).setVisible(false)
            (layout.thirdView as AppCompatButton).setVisible(false)
        }
        (layout.secondView as AppCompatTextView).text = successTitle

        (layout.button as AppCompatButton).requestFocus()
        (layout.button as AppCompatButton).setOnClickListener(this)
        (layout.thirdView as AppCompatButton).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.promoSuccessBack -> {
                (navigator.pendingData as PromocodeActivity?)?.let { activity ->
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        putExtra("keyCode", 170)
                        // Clear-top together with single-top brings an existing MainActivity
                        // forward and closes the activities above it, instead of stacking a new
                        // instance.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(intent)
                }
            }

            R.id.promoSuccessToSubs -> {
                // Without a product id this button does nothing, and a null pending data skips the
                // call too.
                productId?.let { pId ->
                    (navigator.pendingData as PromocodeActivity?)?.let { activity ->
                        w3_2.C(
                            activity.supportFragmentManager,
                            activity,
                            pId,
                            "",
                            false
                        ) {
                            // The activity closes only when this callback is invoked, not right
                            // after the call.
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
