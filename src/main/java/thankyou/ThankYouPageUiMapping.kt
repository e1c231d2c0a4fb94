/*
 * Copies a domain thank-you page's headline, description, under-button text and button text into
 * ThankYouPageUi.
 */
package thankyou

import com.ixdezo.android.domain.model.menu.service.ThankYouPage
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi

fun ThankYouPage.toThankYouPageUi(): ThankYouPageUi = ThankYouPageUi(headline, description, textUnderButton, buttonText)
