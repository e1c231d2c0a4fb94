/*
 * Three stateless loader phases, made Parcelable so they can be written into a Parcel or Bundle.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.manager.loader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LoaderState : Parcelable {

    @Parcelize
    object Default : LoaderState()

    @Parcelize
    object FinishLoading : LoaderState()

    @Parcelize
    object Loading : LoaderState()
}
