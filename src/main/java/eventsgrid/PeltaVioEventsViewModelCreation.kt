/*
 * Invoked with the view model factory, it reads the app component from it and assembles the view
 * model's collaborators. One previews object and one event mapper are each built once and handed
 * to several consumers, so those consumers share the same instance.
 */
package eventsgrid

import app.content.request.ContentGroupEventsRepository
import app.content.request.OnboardingContentLoader
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.ixdezo.tv.ui.match_center.PeltaVioDataStoreImpl
import com.selletix.presentation.tv.playback.ui.live.peltavio.EventsPaginationUseCase
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel
import di.PeltaVioEventsViewModelFactory
import eventmapping.EventMapper
import mapper.EventsUiMapper
import resources.ResourceProvider
import ui.tv.peltavio.SportEventPreviews

/**
 * The events view model's creation callback: builds PeltaVioEventsViewModel from the app
 * component, over the parent match centre's state holder.
 */
class PeltaVioEventsViewModelCreation(private val fragment: PeltaVioEventsFragment) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // The argument must be a PeltaVioEventsViewModelFactory; any other object makes this cast
        // throw ClassCastException.
        val factory = o as PeltaVioEventsViewModelFactory
        val c = factory.resource.appComponent
        // The fragment must be attached under a PeltaVioFragment: requireParentFragment throws
        // when there is no parent, and the cast throws for any other parent type.
        val stateHolder = (fragment.requireParentFragment() as PeltaVioFragment).peltaVioController
        // This one previews instance goes both to the view model and to the pagination use case.
        val previews = SportEventPreviews(ResourceProvider(c.contextModule.context))
        val eventMapper = EventMapper()
        // The repository and the pagination use case share the same event mapper.
        val loader = OnboardingContentLoader(null, ContentGroupEventsRepository(c.wildfireNetworkServiceProvider.get(), eventMapper))
        // Arguments are positional and must follow the view model constructor's order.
        return PeltaVioEventsViewModel(
            stateHolder,
            c.userTypeProviderProvider.get() as UserRoleChecker,
            c.authStorageProvider.get() as AuthInMemoryStorage,
            c.placeholder.get(),
            c.createContentAreaFlowFactory(),
            c.menuNavigationController.get(),
            previews,
            EventsPaginationUseCase(loader, eventMapper, c.createAssetPreviewMapper(), FilterMapper(), previews),
            EventsUiMapper(),
            PeltaVioDataStoreImpl(c.contextModule.context),
        )
    }
}
