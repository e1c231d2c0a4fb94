package com.selletix.presentation.tv.packages.core.subscription.purchase

import kotlinx.coroutines.CoroutineScope

/**
 * Корутинный блок экрана контроля пароля, вызывающий переданное действие.
 */
internal fun passwordControlConfirmTask(action: () -> Unit): suspend CoroutineScope.() -> Unit = {
    action()
}
