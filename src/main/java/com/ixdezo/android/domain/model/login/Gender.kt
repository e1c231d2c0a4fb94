/*
 * Two fixed gender values: MALE and FEMALE.
 */
package com.ixdezo.android.domain.model.login

enum class Gender {
    MALE,
    FEMALE
}
