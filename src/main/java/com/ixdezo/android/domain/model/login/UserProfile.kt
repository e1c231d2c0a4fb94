/*
 * Holds a user's profile; the var fields, such as sessionId and email, can be updated in place
 * after construction.
 */
package com.ixdezo.android.domain.model.login

/**
 * This is a plain class, not a data class, so equality is by reference.
 */
class UserProfile(
  var sessionId: String,
  val id: String,
  val accountId: String?,
  val avatar: String? = null,
  val firstName: String? = null,
  val lastName: String? = null,
  var nickname: String? = null,
  var gender: Gender? = null,
  var birthDate: String? = null,
  var email: String? = null,
  var hasEmail: Boolean,
  var userType: UserType = UserType.ADULT,
  var hasPassword: Boolean,
  val isUserBlocked: Boolean = false,
  val verifiedAge: String?
)
