/*
 * Holds the selected day position for the EPG days list; the fragment observes exposedLiveData and
 * moves its highlight on each posted Int. Constructor arguments are passed unchanged to
 * BaseViewModel.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.days

import androidx.lifecycle.MutableLiveData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import io.reactivex.internal.observers.ConsumerSingleObserver
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import app.content.flow.ContentAreaFlowFactory
import app.image2.Placeholder
import app.image2.UserRoleChecker

class EPGDaysProgramViewModel(
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
) {

    val liveData = MutableLiveData<Int>()
    /**
     * Same object as liveData and typed mutable, so a value set through either name reaches the
     * same observers.
     */
    val exposedLiveData: MutableLiveData<Int> = liveData

    var searchQuery: String = ""
    var observer: ConsumerSingleObserver<Int>? = null
}
