package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData

/**
 * Подтверждение успешной покупки.
 *
 * @param data Данные для построения экрана.
 */
data class Success(
    val data: SuccessPaymentData
): PresentationState {
    /**
     * Always Content, so the success confirmation is shown as a content screen built only from
     * data.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
