/*
 * Two user kinds; UserProfile defaults to ADULT when none is given.
 */
package com.ixdezo.android.domain.model.login

enum class UserType {
  ADULT,
  KIDS
}
