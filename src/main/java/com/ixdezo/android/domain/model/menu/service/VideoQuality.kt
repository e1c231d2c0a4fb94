/*
 * Enumerates three video quality levels: SD, HD and FULL_HD.
 */
package com.ixdezo.android.domain.model.menu.service

enum class VideoQuality {
    SD,
    HD,
    FULL_HD
}
