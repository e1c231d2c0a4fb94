/*
 * Exposes IME visibility as Compose state: it is read from the root window insets at composition,
 * then re-read on every global layout until the producer leaves composition.
 */
package com.selletix.presentation.tv.core.compose.util

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun rememberIsKeyboardOpen(): State<Boolean> {
  val view = LocalView.current
  // When no root insets are available yet, the keyboard is assumed closed, both at first and on
  // later layouts.
  return produceState(
    initialValue = ViewCompat.getRootWindowInsets(view)
      ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
  ) {
    // The observer is kept so that removal in awaitDispose goes to the same instance the listener
    // was added to.
    val viewTreeObserver = view.viewTreeObserver
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
      value = ViewCompat.getRootWindowInsets(view)
        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    awaitDispose {
      viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
  }
}
