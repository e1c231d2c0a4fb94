/*
 * Gson type token for a map whose values are declared as ? extends PromoCooldownState.
 */
package app.prefs

import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import com.google.gson.reflect.TypeToken

class PromoCooldownStateWildcardMapToken : TypeToken<Map<String, out PromoCooldownState>>()
