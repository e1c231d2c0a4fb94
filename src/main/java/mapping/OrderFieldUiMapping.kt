/*
 * Converts domain payment-field enums to their UI enums by matching constant names.
 */
package mapping

import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.android.domain.model.menu.service.ProductGroupType
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import com.ixdezo.android.domain.model.menu.service.VideoQuality
import com.selletix.presentation.tv.packages.api.model.field.PaymentSystemUi
import com.selletix.presentation.tv.packages.api.model.field.ProductGroupTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi
import com.selletix.presentation.tv.packages.api.model.field.VideoQualityUi

/**
 * valueOf throws IllegalArgumentException when the UI enum has no constant of the same name, so
 * both enums must keep matching names.
 */
fun PaymentSystem.toPaymentSystemUi(): PaymentSystemUi = PaymentSystemUi.valueOf(name)

fun ProductGroupType.toProductGroupTypeUi(): ProductGroupTypeUi = ProductGroupTypeUi.valueOf(name)

fun ThankYouPageType.toThankYouPageTypeUi(): ThankYouPageTypeUi = ThankYouPageTypeUi.valueOf(name)

/**
 * The same name rule applies: a domain quality added without a UI twin fails here at run time.
 */
fun VideoQuality.toVideoQualityUi(): VideoQualityUi = VideoQualityUi.valueOf(name)
