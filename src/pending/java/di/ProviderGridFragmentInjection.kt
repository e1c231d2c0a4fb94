package di

import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import toast.ToastEmitter

/**
 * What the grid screens get injected together: the home navigation, the toast emitter and the
 * pinned menu state.
 */
class ProviderGridFragmentInjection(
    val homeContentNavigation: HomeContentNavigation,
    val toastEmitter: ToastEmitter,
    val pinnedMenuListener: PinnedMenuListener,
)
