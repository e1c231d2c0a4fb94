/*
 * Gson type token for Map<String, PromoCooldownState>; subclassing keeps the generic type through
 * erasure.
 */
package app.prefs

import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import com.google.gson.reflect.TypeToken

class PromoCooldownStateMapToken : TypeToken<Map<String, PromoCooldownState>>()
