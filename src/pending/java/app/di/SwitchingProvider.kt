package app.di

import android.content.SharedPreferences
import app.adapters.GridRowWidgetFactory
import app.image2.UserRoleChecker
import app.logging.Logger2
import auth.AuthInMemoryStorage
import com.brimetec.data.filter.FiltersRepositoryImpl
import com.brimetec.data.local.ProfileManager
import com.brimetec.data.network.wildfire.WFSession
import com.lordeLio.dto.filters.mapper.CompilationQuickFilterMapper
import com.lordeLio.dto.filters.mapper.FilterMapper
import com.lordeLio.dto.filters.mapper.SortingMapper
import com.lordeLio.dto.profile.mapper.TVUserAvatarUrlResolver
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.playback.controls.base.player.control_glue.managers.ControlGlueTimerManager
import app.errors.ErrorToastPresenter
import flavor.FlavorProvider
import app.device.DeviceIdProvider
import javax.inject.Provider
import profile.ProfileRepository
import resources.ResourcesProvider
import updatelog.UpdateFlowLogger

/**
 * Builds the object of one binding of the application component, chosen by [providerIndex]. The
 * arguments come from the component's other providers and modules. [variant] is the wrapping the
 * component asked for (1 for the scoped fields it wraps in DoubleCheck or SingleCheck, 0 otherwise).
 */
class SwitchingProvider(
    val component: AppComponent,
    val providerIndex: Int,
    val variant: Int
) : Provider<Any> {

    override fun get(): Any {
        val c = component
        return when (providerIndex) {
            0 -> {
                // The application's preferences file, as the app module provides it.
                c.contextModule.context.getSharedPreferences("main", 0)
            }

            15 -> ResourcesProvider(c.contextModule.context)

            21 -> TVUserAvatarUrlResolver()

            24 -> {
                val va = c.sharedPreferencesProvider.get() as SharedPreferences
                DeviceIdProvider(va)
            }

            25 -> ProfileManager(c.contextModule.context)

            38 -> {
                val va = c.profileRepositoryProvider.get() as ProfileRepository
                val vb = c.authStorageProvider.get() as AuthInMemoryStorage
                UserRoleChecker(va, vb)
            }

            175 -> PinnedMenuListener()

            199 -> FlavorProvider()

            202 -> Logger2

            206 -> ErrorToastPresenter()

            216 -> GridRowWidgetFactory

            262 -> ControlGlueTimerManager()

            460 -> UpdateFlowLogger()

            463 -> {
                val va = c.wfSessionProvider.get() as WFSession
                FiltersRepositoryImpl(FilterMapper(), SortingMapper(), CompilationQuickFilterMapper(), va)
            }

            else -> throw AssertionError(providerIndex)
        }
    }
}
