/*
 * A login action that carries a transaction value for mobile-number login.
 */
package app.login2

import com.google.android.gms.internal.measurement.x4_2

data class LoginByMobileNumber(val typeTransaction: x4_2): LoginAction
