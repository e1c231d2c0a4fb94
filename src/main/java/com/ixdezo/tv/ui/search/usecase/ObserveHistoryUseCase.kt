/*
 * Declares an empty Throwable subtype, nested in the use case, for the case where there is no
 * history.
 */
package com.ixdezo.tv.ui.search.usecase

class ObserveHistoryUseCase {

    class NoHistoryError : Throwable()
}
