package com.selletix.presentation.tv.core.xml.base.dialog.info

import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
import kotlinx.coroutines.android.awaitFrame as awaitReady
import kotlin.jvm.internal.Ref

// Requests focus for the stored handle once the wait completes.
suspend fun TvBaseInfoPopupEffect(popupHandle: Ref.ObjectRef<FocusRequesterHandle>) {
    // Waits before reading the handle so a value set in the meantime is used.
    awaitReady()
    val handle = popupHandle.element
    // Without a stored handle nothing is focused and the effect ends quietly.
    if (handle == null) {
        return
    }
    handle.requestFocus()
}
