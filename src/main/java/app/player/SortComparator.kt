/*
 * Orders values of whichever type the kind field selects. compare maps each kind to one rule
 * through nested tests: each failed test skips a block, and the return placed right after that
 * block handles the kind it excluded. Kinds 1 and 2 order banner items by position, 3 and 4 ad
 * blocks by duration, 5 and 6 promo area banners by a fixed id, 7 and 8 program previews by start,
 * and 9 to 24 catfish promos by that id. Kind 25 orders plugins by priority, and every other kind
 * orders content areas. Arguments must be of their kind's type.
 */
package app.player

import app.player.plugin.PlaybackPlugin
import app.tv.holder.AdBlock
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.ixdezo.android.domain.model.banner.TVBanner
import com.ixdezo.android.domain.model.content.ContentArea
import tv.oneplusone.feature.banners.data.models.area_banners.promo_banner.PromoAreaBanner
import tv.oneplusone.feature.banners.data.models.catfish_banners.CatfishBanner
import java.util.Comparator

// One comparator class for many orderings; kind selects which one is applied.
class SortComparator: Comparator<Any?> {
    /**
     * Set once at construction, and compare keeps no other state, so one instance gives the same
     * order on every call.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    // The first argument is not used; only kind selects the ordering.
    constructor(owner: Any?, kind: Int) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun compare(t1: Any?, t2: Any?): Int {

        // A kind stops at the first test it fails. For example, kind 3 fails kind != 3, skips that
        // block and runs the ascending AdBlock return placed after it.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                if (kind != 7) {
                                    if (kind != 8) {
                                        if (kind != 9) {
                                            if (kind != 10) {
                                                if (kind != 11) {
                                                    if (kind != 12) {
                                                        if (kind != 13) {
                                                            if (kind != 14) {
                                                                if (kind != 15) {
                                                                    if (kind != 16) {
                                                                        if (kind != 17) {
                                                                            if (kind != 18) {
                                                                                if (kind != 19) {
                                                                                    if (kind != 20) {
                                                                                        if (kind != 21) {
                                                                                            if (kind != 22) {
                                                                                                if (kind != 23) {
                                                                                                    if (kind != 24) {
                                                                                                        if (kind != 25) {
                                                                                                            if (kind != 26) {
                                                                                                                // For kind 27 and any kind outside 1 to 26 this test
                                                                                                                // changes nothing, so they join kind 26 at the
                                                                                                                // ContentArea return below.
                                                                                                                if (kind != 27) {
                                                                                                                }

                                                                                                            }

                                                                                                            // Orders 2 and 5 give a negative result, so the area
                                                                                                            // with order 2 comes first.
                                                                                                            return compareValues(
                                                                                                                (t1 as ContentArea).order,
                                                                                                                (t2 as ContentArea).order
                                                                                                            )
                                                                                                        }

                                                                                                        // Kind 25 passes t2 first, so a higher priority
                                                                                                        // sorts earlier: priorities 3 and 7 put the
                                                                                                        // priority-7 plugin first.
                                                                                                        return compareValues(
                                                                                                            (t2 as PlaybackPlugin).priority,
                                                                                                            (t1 as PlaybackPlugin).priority
                                                                                                        )
                                                                                                    }

                                                                                                }

                                                                                            }

                                                                                        }

                                                                                    }

                                                                                }

                                                                            }

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                        // Promos whose banner has this id come first.
                                        val secondBanner = (t2 as CatfishBanner.Promo?)?.banner
                                        // Either argument may be null; a null promo or banner
                                        // yields a null id, which counts as no match.
                                        val secondId: String? =
                                            secondBanner?.promoOrderId
                                        // The id is compared as a whole string, so every character
                                        // must match exactly.
                                        val secondMatches =
                                            "61278495e1540ac891dccb4e" == secondId
                                        val firstBanner =
                                            (t1 as CatfishBanner.Promo?)?.banner
                                        var firstId: String? = null
                                        if (firstBanner != null) {
                                            firstId = firstBanner.promoOrderId
                                        }
                                        // The arguments are swapped: if only t1 matches, this is
                                        // compareValues(false, true), which is negative, so t1
                                        // goes first. Two matches or two misses give 0.
                                        return compareValues(
                                            secondMatches,
                                            "61278495e1540ac891dccb4e" == firstId
                                        )
                                    }

                                }

                                // Kinds 7 and 8 sort program previews by ascending start; this
                                // cast is non-null, so a null argument throws.
                                val preview = t1 as EpgBasePreview.ProgramBasePreview.ProgramPreview
                                return compareValues(
                                    preview.start,
                                    (t2 as EpgBasePreview.ProgramBasePreview.ProgramPreview).start
                                )
                            }

                        }

                        // Banners with this id come after the others.
                        val firstId = (t1 as PromoAreaBanner).promoOrderId
                        // For kinds 5 and 6, a matching t1 against a non-matching t2 gives
                        // compareValues(true, false), which is positive.
                        val firstMatches = firstId == "61278495e1540ac891dccb4e"
                        val secondBanner = t2 as PromoAreaBanner
                        return compareValues(
                            firstMatches,
                            secondBanner.promoOrderId == "61278495e1540ac891dccb4e"
                        )
                    }

                    // Kind 4 passes t2 first, so longer durations come first, and a null duration,
                    // which compareValues ranks lowest, goes last.
                    return compareValues(
                        (t2 as AdBlock).getDurationSeconds() as Comparable<*>?,
                        (t1 as AdBlock).getDurationSeconds() as Comparable<*>?
                    )
                }

                // Kind 3 keeps the natural order: shortest duration first, with null durations
                // before all others.
                return compareValues(
                    (t1 as AdBlock).getDurationSeconds() as Comparable<*>?,
                    (t2 as AdBlock).getDurationSeconds() as Comparable<*>?
                )
            }

            // Kind 2 uses the same ascending position rule as kind 1 below: positions 1 and 4 put
            // position 1 first.
            return compareValues(
                (t1 as TVBanner.TVBannerItem).position,
                (t2 as TVBanner.TVBannerItem).position
            )
        }

        // Reached only when kind is 1.
        return compareValues(
            (t1 as TVBanner.TVBannerItem).position,
            (t2 as TVBanner.TVBannerItem).position
        )
    }

}
