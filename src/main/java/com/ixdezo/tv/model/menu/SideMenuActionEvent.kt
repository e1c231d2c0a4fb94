/*
 * Parcelable wrapper holding one MenuEvent, which is itself Parcelable as @Parcelize requires.
 */
package com.ixdezo.tv.model.menu

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SideMenuActionEvent(
    val menuEvent: MenuEvent
) : Parcelable
