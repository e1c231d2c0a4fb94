/*
 * Maps QR login JSON to QrCodeData, code becoming encodeQrCode, link qrCodeContent.
 */
package com.lordeLio.dto.qrcode_login.mapper

import app.payment2.QrCodeData
import com.lordeLio.dto.qrcode_login.QrCodeJson

fun QrCodeJson.toDomain() = QrCodeData(
    encodeQrCode = this.code,
    qrCodeContent = this.link
)
