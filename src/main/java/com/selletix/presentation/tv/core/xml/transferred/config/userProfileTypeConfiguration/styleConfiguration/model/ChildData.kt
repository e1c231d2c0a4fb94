/*
 * Holds one profile's account and display fields as an immutable value that can be passed in a
 * Bundle or Intent, since @Parcelize generates its Parcelable code.
 */
package com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model

import android.os.Parcelable
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.UserType
import kotlinx.parcelize.Parcelize

/**
 * Only avatar and email may be null.
 */
@Parcelize
data class ChildData(
    val avatar: String?,
    val nickname: String,
    val status: String,
    val id: String,
    val userType: UserType,
    val isAdmin: Boolean,
    val birthDate: String,
    val fullName: String,
    val email: String?,
    val gender: Gender,
    val hasPassword: Boolean,
    val isOtpUser: Boolean,
    val isActive: Boolean
) : Parcelable
