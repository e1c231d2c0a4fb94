package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import android.content.Context
import app.di.AppComponent
import base.BaseFragment
import com.ixdezo.tv.AppBase
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import loader.LoaderStateHolder

/**
 * The login choice screen's Hilt base, as the tree's other hand-written Hilt bases are: on attach it
 * fills ChooseAuthTypeFragment's injected fields (the auth navigation holder, the home's loader and
 * its router) from the application component.
 */
abstract class ChooseAuthTypeHiltFragment : BaseFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context.applicationContext as AppBase).generatedComponent() as AppComponent
        val fragment = this as ChooseAuthTypeFragment
        fragment.authNavigationHolder = component.authNavigationHolder.get()
        fragment.homeLoaderManager = component.homeLoaderManagerProvider.get() as LoaderStateHolder
        fragment.navigator = component.homeRouterContractProvider.get() as HomeRouterContract
    }
}
