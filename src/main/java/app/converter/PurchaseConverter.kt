/*
 * Room type converters that turn stored strings into string lists, minimal-price products and
 * payment labels, and turn string lists back into JSON. The instance methods round-trip string
 * lists through Gson, using StringListType to supply the generic list type. The companion parsers
 * split comma-joined text and read each field by position, so the stored field order must match
 * the index constants.
 */
package app.converter

import androidx.room.TypeConverter
import com.ixdezo.android.domain.model.asset.MinimalPriceProduct
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.menu.service.Price
import com.google.gson.Gson as JsonSerializer
import java.lang.reflect.Type
import tv.oneplusone.core.model.purchase.ProductType

class PurchaseConverter {
    private val gson = JsonSerializer()

    @TypeConverter
    fun parseStringList(value: String): List<String> {
        // The TypeToken subclass carries List<String> with its element type, which a plain class
        // literal would lose to erasure.
        val listType: Type = StringListType().type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun serializeList(list: MutableList<String?>): String {
        return gson.toJson(list)
    }

    companion object {
        private const val PRODUCT_DIVIDER = ","

        @TypeConverter
        fun parseMinimalPriceProduct(productString: String): MinimalPriceProduct? {
            // Blank input gives null; otherwise at least three fields are read, e.g. "250,USD"
            // followed by a ProductType name gives amount 250 and currency USD, while a missing
            // field, a non-integer amount or an unknown type name throws.
            if (productString.isBlank()) return null
            val productParams = productString.split(PRODUCT_DIVIDER)
            return MinimalPriceProduct(
                price = Price(
                    amount = productParams[NUMBER_0].toInt(),
                    currency = productParams[NUMBER_1]
                ),
                productType = ProductType.valueOf(productParams[NUMBER_2])
            )
        }

        @TypeConverter
        fun parsePaymentLabel(
            value: String
        ): PaymentLabel {
            // Four fields are expected in order: type name, product id, time left and viewing
            // flag. An empty second field becomes a null productId, and toBoolean is true only for
            // "true" in any letter case.
            val paymentLabelParams = value.split(PRODUCT_DIVIDER)
            return PaymentLabel(
                type = ProductType.valueOf(paymentLabelParams[NUMBER_0]),
                productId = paymentLabelParams[NUMBER_1].ifEmpty { null },
                timeLeft = paymentLabelParams[NUMBER_2].toLong(),
                viewingPermitted = paymentLabelParams[NUMBER_3].toBoolean()
            )
        }

        private const val NUMBER_0 = 0
        private const val NUMBER_1 = 1
        private const val NUMBER_2 = 2
        private const val NUMBER_3 = 3
    }
}
