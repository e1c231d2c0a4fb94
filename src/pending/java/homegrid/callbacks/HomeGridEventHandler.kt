/*
 * A function object that runs one of two home-grid fragment callbacks, chosen once by the kind
 * passed at construction. Kind 0 handles settings actions and any other kind handles index
 * selection.
 */
package homegrid.callbacks

import settings.SettingsAction
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
import events.ActionHolder

// kind selects which of the fragment's callbacks this instance performs
class HomeGridEventHandler(
    private val fragment: AbstractHomeGridFragment<*>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                // Expects an ActionHolder wrapping a SettingsAction; any other argument throws
                // ClassCastException. Only OrderResult events reach the navigation manager, and
                // others are ignored.
                val event = (p1 as ActionHolder).action as SettingsAction
                if (event is SubscriptionEvent.OrderResult) {
                    fragment.promoPurchaseResultNavigationManager.handleOrderResult(event, fragment)
                }
            }
            else -> {
                // The argument must be an Int, which is passed straight to selectIndex.
                fragment.viewModel.selectIndex(p1 as Int)
            }
        }
    }
}
