/*
 * Shows the screen for a user who is not signed in. It inflates its binding, sets the title from
 * the content area's label and marks the home loader as finished. Moving focus right from the logo
 * activates the side navigation route and keeps focus on the logo. homeLoaderManager, homeRouter
 * and contentArea must be set before the view is created, because onViewCreated reads them.
 */
package app.tv.unauthorized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kyivstar.tv.nonmarket.databinding.ViewUnauthorizedUserBinding
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.content.ContentArea
import loader.LoaderStateHolder
import transition.ScreenTransition

class UnauthorizedUserFragment : BaseScreenFragment() {

    lateinit var homeLoaderManager: LoaderStateHolder

    lateinit var homeRouter: HomeRouterContract

    @JvmField
    var contentArea: ContentArea? = null

    lateinit var layout: ViewUnauthorizedUserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transition used when this screen is shown
        D0().i = ScreenTransition(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // layout has to be assigned here, since onViewCreated reads it and a lateinit read before
        // assignment throws.
        layout = ViewUnauthorizedUserBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(layout) {
            logoView.setOnFocusSearchListener { _, direction ->
                if (direction != View.FOCUS_RIGHT) return@setOnFocusSearchListener null
                homeRouter.getSideNavigationRoute().isActivated = true
                // Returning the logo itself keeps focus where it is while the side navigation is
                // activated.
                logoView
            }
            // A null content area leaves the title text null.
            myVideoTitle.text = contentArea?.label
            homeLoaderManager.setState(LoaderState.FinishLoading)
        }
    }
}
