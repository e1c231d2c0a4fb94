package app.paging2

import androidx.paging.LoadState

/**
 * Container for the [LoadState]s of refresh, prepend and append.
 * @param refresh - Current [LoadState] of refresh.
 * @param prepend - Current [LoadState] of prepend.
 * @param append - Current [LoadState] of append.
 */
data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState

)
