package app.prefs

import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import wj.a_2

/**
 * Same as the plain map token, but keeps the out variance on the value type.
 */
class PromoCooldownStateWildcardMapToken : a_2<Map<String, out PromoCooldownState>>()
