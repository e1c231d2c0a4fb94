/*
 * Kotlin setters for the four focus directions of FocusProperties, each taking a requester that
 * may be null.
 */
package app.dispatch3

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

fun FocusProperties.up(requester: FocusRequester?) {
    // A null requester becomes FocusRequester.Default, the normal focus search.
    up = requester ?: FocusRequester.Default
}

fun FocusProperties.down(requester: FocusRequester?) {
    down = requester ?: FocusRequester.Default
}

fun FocusProperties.left(requester: FocusRequester?) {
    left = requester ?: FocusRequester.Default
}

fun FocusProperties.right(requester: FocusRequester?) {
    right = requester ?: FocusRequester.Default
}
