package com.selletix.presentation.tv.core.compose.util

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/** Whether the on-screen keyboard is shown, updated as it opens and closes. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun keyboardOpenState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)
