/*
 * Shows a QR-code screen titled with the recover-password-on-website text, and hides the pinned
 * menu while its view exists. The menu is hidden before the parent builds the view and shown again
 * before the parent tears it down, so the two calls pair up once per view lifecycle.
 */
package app.unsubscribe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState

class UnsubscribeWebFragment : HiltQrCodeFragment() {

    /**
     * Must be assigned before onCreateView runs, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pinnedMenuListener: PinnedMenuListener

    override fun getContentLayoutId(): Int = R.string.card_unsub_site

    override fun getScreenTitle(): String {
        return requireContext()
            .getString(R.string.recover_password_in_web_site)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        pinnedMenuListener.setPinnedMenuState(PinnedMenuState.HidePinnedMenu)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        pinnedMenuListener.setPinnedMenuState(PinnedMenuState.ShowPinnedMenu)
        super.onDestroyView()
    }
}
