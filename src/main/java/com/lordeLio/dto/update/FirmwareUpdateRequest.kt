/*
 * Carries the installed firmware's version parts and device identity for an update check.
 */
package com.lordeLio.dto.update

data class FirmwareUpdateRequest(
    val majorVersion: String,
    val minorAndPatchVersion: String,
    val mac: String,
    val sp: String,
    val model: String
)
