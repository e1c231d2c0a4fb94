package app.promocode

import androidx.leanback.widget.GuidanceStylist

/**
 * The guidance side of the promo code steps: the entry step (kind 0), the error that closes the
 * screen (1) and the error that returns to the entry (2). All three show the step's guidance as
 * leanback lays it out.
 */
class PromocodeGuidanceStylist(val kind: Int) : GuidanceStylist()
