package toast

import androidx.fragment.app.Fragment
import com.kyivstar.tv.nonmarket.R

/** The tip a screen shows in its tips container. */
class ToastDialog : Fragment(R.layout.empty_layout)
