package composehost

import androidx.compose.runtime.Composable

/**
 * A screen whose whole body is one composable.
 */
interface ComposeHost {
    @Composable
    fun Content()
}
