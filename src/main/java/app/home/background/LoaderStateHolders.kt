@file:JvmName("LoaderStateHolders")

package app.home.background

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import loader.LoaderStateHolder

/** Shows the loader: the holder's state becomes Loading. */
fun LoaderStateHolder.showLoader() {
    setState(LoaderState.Loading)
}
