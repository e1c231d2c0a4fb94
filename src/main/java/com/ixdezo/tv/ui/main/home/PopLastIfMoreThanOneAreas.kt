/*
 * Delegates to the menu stack repository and suspends until its pop completes.
 */
package com.ixdezo.tv.ui.main.home

suspend fun HomeViewModel.popLastIfMoreThanOneAreas() {
    menuStackDataRepository.popLastIfMoreThanOneAreas()
}
