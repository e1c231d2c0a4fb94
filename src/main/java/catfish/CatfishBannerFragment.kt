package catfish

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment
import com.selletix.presentation.tv.promo.api.catfish.CatfishPreview

/**
 * The catfish banner shown over the live player: the banner's title and description, its action
 * button and, for a closable banner, its close button. The action goes to the live screen's
 * handleCatfishActionButtonClick, closing removes the banner and tells the live screen.
 */
class CatfishBannerFragment : Fragment(R.layout.fragment_catfish) {

    val catfishPreview: CatfishPreview?
        get() = arguments?.getParcelable(ARG_PREVIEW)

    private val liveScreen: LivePlaybackFragment?
        get() = parentFragment as? LivePlaybackFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preview = catfishPreview ?: return
        val data = preview.data
        val context = requireContext()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.BOTTOM
        }
        content.addView(TextView(context).apply { text = data.title.text })
        content.addView(TextView(context).apply { text = data.description.text })
        val actionButton = Button(context).apply {
            text = data.actionButtonTitle.text
            setOnClickListener { liveScreen?.handleCatfishActionButtonClick(preview) }
        }
        content.addView(actionButton)
        if (data.isClosable) {
            content.addView(Button(context).apply {
                text = data.closeButtonTitle.text
                setOnClickListener { close() }
            })
        }
        (view as ViewGroup).addView(content)
        actionButton.requestFocus()
    }

    /** Adds the banner to the live screen's catfish container. */
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .replace(R.id.playbackCatfishContainer, this, TAG)
            .commitAllowingStateLoss()
    }

    /** Removes the banner; the live screen reports the close for its preview. */
    fun close() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        liveScreen?.onCatfishBannerClosed()
    }

    companion object {
        const val TAG = "CatfishBannerFragment"
        private const val ARG_PREVIEW = "catfish_preview"

        fun newInstance(preview: CatfishPreview): CatfishBannerFragment =
            CatfishBannerFragment().apply { arguments = bundleOf(ARG_PREVIEW to preview) }
    }
}
