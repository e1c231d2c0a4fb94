/*
 * Emits a result state onto the tips stream, where the tips listener collects it.
 */
package com.ixdezo.tv.navigation.auth

import app.login2.ResultState

suspend fun AuthNavigationHolder.showTips(tips: ResultState) {
    tipsEvents.emit(tips)
}
