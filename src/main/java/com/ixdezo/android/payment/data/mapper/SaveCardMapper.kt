/*
 * Converts a saved-card response into SaveCardData, parsing the status with Status.fromString and
 * replacing null merchant or attribute values with empty strings, so the result's text fields are
 * never null.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.domain.model.Status
import app.payment2.CardResponse
import app.payment2.SaveCardData

internal class SaveCardMapper : Mapper<CardResponse, SaveCardData> {
    override fun mapSingle(input: CardResponse): SaveCardData {
        return SaveCardData(
            status = Status.fromString(input.status),
            merchantId = input.merchant.orEmpty(),
            attribute1 = input.attribute1.orEmpty(),
            attribute2 = input.attribute2.orEmpty()
        )
    }
}
