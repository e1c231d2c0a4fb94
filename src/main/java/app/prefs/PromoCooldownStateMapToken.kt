package app.prefs

import com.ixdezo.android.domain.model.banner.promoBanner.PromoCooldownState
import wj.a_2

/**
 * Subclassing captures the full generic map type at runtime.
 */
class PromoCooldownStateMapToken : a_2<Map<String, PromoCooldownState>>()
