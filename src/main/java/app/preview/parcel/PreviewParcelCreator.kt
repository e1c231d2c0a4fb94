/*
 * Rebuilds grid preview items from a Parcel, and the constructor's kind picks which of six shapes
 * to read. Each branch reads fields in a fixed order, which must match the order the writer used;
 * one mismatch shifts every later read. Branches that hold lists first read a count, then call
 * Helpers.readParcelableInto and store the index it returns, stopping when that index equals the
 * count. newArray uses the same kind numbers to build a typed array.
 */
package app.preview.parcel

import android.os.Parcel
import android.os.Parcelable
import util.Helpers
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeGridBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromotionBannerRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeAdapterItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeButtonPreviewItem
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.SeasonGridPreview
import kotlinx.parcelize.parcelableCreator

class PreviewParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            0 -> EpisodeRowPreview(emptyList(), 0).also { out ->
                val count = source.readInt()
                val list = ArrayList<EpisodeGridBasePreview.EpisodePreview>(count)
                var i = 0
                while (i != count) {
                    // Example: with count 3 the loop ends once the returned index reaches 3; with
                    // count 0 the loop body never runs and the list stays empty.
                    i = Helpers.readParcelableInto(EpisodeRowPreview::class.java, source, list, i, 1)
                }
                out.episodeList = list
                // The selected index is read after the whole list, so it comes last in the parcel.
                out.selectedEpisode = source.readInt()
            }
            // Arguments are evaluated left to right, so the two ints are read before the string.
            1 -> PromoZonePreview(
                source.readInt(),
                source.readInt(),
                source.readString()
            )
            2 -> PromotionBannerRowPreview(emptyList(), false).also { out ->
                val count = source.readInt()
                val list = ArrayList<Parcelable>(count)
                var i = 0
                while (i != count) {
                    i = Helpers.readParcelableInto(PromotionBannerRowPreview::class.java, source, list, i, 1)
                }
                out.promoItems = list
                // The flag is stored as an int: 0 gives false, and any other value gives true.
                out.showBanner = source.readInt() != 0
            }
            3 -> SeasonRowPreview(emptyList(), 0).also { out ->
                val count = source.readInt()
                out.seasonList = ArrayList<SeasonGridPreview>(count).apply {
                    repeat(count) {
                        // Seasons are read with the parcelize creator rather than the helper, one
                        // item for each counted entry.
                        add(parcelableCreator<SeasonGridPreview>().createFromParcel(source))
                    }
                }
                out.selectedSeason = source.readInt()
            }
            4 -> {
                val count = source.readInt()
                val list = ArrayList<Parcelable>(count)
                var i = 0
                while (i != count) {
                    i = Helpers.readParcelableInto(
                        SecurityModeAdapterItem::class.java,
                        source,
                        list,
                        i,
                        1
                    )
                }
                // The list has already been consumed, so spanCount is the int that follows it in
                // the parcel.
                SecurityModeAdapterItem(spanCount = source.readInt(), listAssets = list as List<Parcelable>)
            }
            else -> {
                // Any kind outside 0 to 4 consumes one int and returns the shared
                // SecurityModeButtonPreviewItem value.
                source.readInt()
                SecurityModeButtonPreviewItem
            }
        }
    }

    /**
     * Kind numbers mirror createFromParcel, and unknown kinds fall back to an array of the button
     * item type.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<EpisodeRowPreview>(size)
            1 -> arrayOfNulls<PromoZonePreview>(size)
            2 -> arrayOfNulls<PromotionBannerRowPreview>(size)
            3 -> arrayOfNulls<SeasonRowPreview>(size)
            4 -> arrayOfNulls<SecurityModeAdapterItem>(size)
            else -> arrayOfNulls<SecurityModeButtonPreviewItem>(size)
        }
    }
}
