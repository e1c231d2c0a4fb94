/*
 * Shows a title and a message read from its arguments. It focuses the first view in onStart and
 * calls back() when that view is clicked.
 */
package hilt.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseFragment
import app.ui.binding.SubscriptionContentBinding
import com.kyivstar.tv.nonmarket.R

class FilterErrorFragment : BaseFragment() {
    lateinit var layout: SubscriptionContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_filter_error, container, false).apply {
            layout = SubscriptionContentBinding.bind(this)
        }
    }

    override fun onStart() {
        super.onStart()
        with(layout) {
            firstView.requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(layout) {
            // Without arguments, the title and message keep the layout's text; a missing key gives
            // null, which a TextView shows as empty.
            arguments?.let {
                (thirdView as TextView).text = it.getString(ARG_TITLE)
                (secondView as TextView).text = it.getString(ARG_MESSAGE)
            }
            firstView.setOnClickListener {
                back()
            }
        }
    }

    companion object {
        /**
         * Keys that FilterErrorScreenFragment uses when filling this fragment's arguments.
         */
        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
    }
}
