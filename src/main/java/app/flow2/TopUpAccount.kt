/*
 * A top-up route holding a nullable balance and a finishAsPurchase flag, both stored unchanged.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation

/**
 * Пополнение счета
 * @param balance текущий баланс
 */
data class TopUpAccount(
    val balance: String?,
    val finishAsPurchase: Boolean
): PresentationRoute {
    /**
     * Constant Content.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
