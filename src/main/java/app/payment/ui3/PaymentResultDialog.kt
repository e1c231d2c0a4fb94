/*
 * Abstract base for payment result dialogs: subclasses supply the title, description, button text
 * and primary action, and this class fills a shared template with them and a failure icon. The
 * binding is inflated in onCreateView, filled in onViewCreated and focused in onStart, so all
 * three rely on that lifecycle order. The window is then shaped as a full-height side panel at the
 * end edge with a solid background.
 */
package app.payment.ui3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding2.DialogResultTemplateBinding
import app.util.ValueUtils
import com.kyivstar.tv.nonmarket.R

abstract class PaymentResultDialog : HiltFragment() {
    /**
     * Set only in onCreateView; reading it earlier throws.
     */
    lateinit var layout: DialogResultTemplateBinding

    abstract val title: CharSequence

    abstract val description: String

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = DialogResultTemplateBinding.inflate(inflater, container, false)
        return layout.root
    }

    abstract val buttonText: String

    abstract fun onPrimaryAction()

    open val aboveButtonText: String
        get() = ""

    final override fun onStart() {
        super.onStart()

        // The more button is hidden in onViewCreated, so in the shown code focus lands on the
        // primary button.
        if (layout.paymentResultButtonMore.isVisible) {
            layout.paymentResultButtonMore.requestFocus()
        } else {
            layout.paymentResultButton.requestFocus()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(layout) {
            paymentResultImage.setImageResource(R.drawable.ic_failure_payment)
            paymentResultTitle.text = title
            paymentResultDescription.text = description
            paymentResultButton.text = buttonText
            paymentResultButtonMore.text = ""
            paymentResultButtonMore.isGone = "".isBlank()
            paymentSupportPhone.isVisible = true
            paymentSupportLabel.isVisible = true

            val cancellationNotCharge = aboveButtonText
            paymentAboveButtonText.text = cancellationNotCharge
            // Subclasses that keep the empty default get no above-button text at all.
            paymentAboveButtonText.isGone = cancellationNotCharge.isBlank()

            paymentResultButton.setOnClickListener { onPrimaryAction() }

            paymentResultButtonMore.setOnClickListener { }
        }

        // 35% of the screen width, or the fixed dialog width when the screen width is unknown
        val screenWidth = ValueUtils.screenWidth(requireContext())
        // For example, a 1920 px wide screen gives 1920 × 0.35 = 672 px.
        val widthPx = (screenWidth?.let { width ->
            width * 0.35f
        } ?: resources.getDimension(R.dimen.payment_result_dialog_width)).toInt()

        dialog?.window?.apply {
            val params = attributes.apply {
                width = widthPx
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Assigned back so the window applies the changed width and height.
            attributes = params
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.END or Gravity.FILL_VERTICAL)

            // The context is null once the fragment is detached, and then the background is left
            // unchanged.
            this@PaymentResultDialog.context?.getColor(R.color.black300)?.let {
                setBackgroundDrawable(it.toDrawable())
            }
        }
    }
}
