/*
 * Copies a QR-code redirect response into QrCodeData, passing the encoded image through and
 * replacing null content with an empty string.
 */
package com.ixdezo.android.payment.data.mapper

import com.ixdezo.android.payment.data.Mapper
import com.ixdezo.android.payment.data.network.response.QrCodeResponse
import app.payment2.QrCodeData

internal class QrCodeMapper : Mapper<QrCodeResponse, QrCodeData> {

    override fun mapSingle(input: QrCodeResponse): QrCodeData {
        return QrCodeData(
            encodeQrCode = input.encodedQrCode,
            qrCodeContent = input.qrCodeContent.orEmpty()
        )
    }
}
