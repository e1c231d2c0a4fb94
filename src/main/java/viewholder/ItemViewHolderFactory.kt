/*
 * Builds the view holder for one list item type, and maps a few preference values and metadata
 * strings into model objects. The viewType passed to the constructor is fixed for the factory's
 * life, and it alone decides which layout and holder createView returns. The ValueMapper methods
 * and the small hooks return fixed results. The companion parsers turn semicolon-separated entries
 * of comma-separated fields into AudioLocalization, Rating and VodMetaData values.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.asset.Rating
import com.ixdezo.android.domain.model.asset.VodMetaData
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import ui.holder3.ItemViewHolder as ItemViewHolder4
import contentrow.ContentRowViewHolder
import app.ui.layout3.AssetDetailsGridBinding
import ui.holder2.FrameLayoutHolder as ItemViewHolderTivListEpgProgram
import app.media.mapping.ValueMapper
import ui.holder2.ConstraintLayoutHolder as ItemViewHolder12
import ui.holder2.ViewComponent as ItemViewHolderHorizontalMenu
import app.preview2.PreviewViewFactory
import rowbinding.ItemCompilationsAdultBinding
import app.binding.MotionlessFrameLayoutBinding
import rowbinding.PlayerContentGroupBinding
import app.binding.SeasonsRowBinding
import ui.holder3.ItemViewHolder
import app.tv.binding.HeroCardHolder as ItemViewHolder13
import app.tv.binding.ProgressCardHolder as ItemViewHolder14
import toggle.DisabledToggle
import toggle.EnabledToggle
import app.ui.binding.ContentGroupBinding
import tvbinding.ContentRowBinding
import app.ui.binding.SideMenuBinding

/**
 * One factory serves exactly one viewType, so a caller needs a separate instance for each item
 * type it shows.
 */
class ItemViewHolderFactory(@JvmField val viewType: Int) :
    PreviewViewFactory, ValueMapper {

    /**
     * The entries the TV platform adds to the settings screen (kind 1, the settings screen's
     * platform menu). No platform this build detects declares any, so the list is empty.
     */
    val menuItems: List<genericitems.GenericItem> = emptyList()

    /** The platform entry that stands for [item], or null when the platform adds none for it. */
    fun getWithPayload(item: Any): genericitems.GenericItem? = menuItems.firstOrNull { it.payload == item }

    /**
     * The match is exact and case-sensitive, so "Enabled" or " enabled" throws just like any other
     * unknown value.
     */
    fun parseToggleState(value: String): Any =
        when (value) {
            "enabled" -> EnabledToggle
            "disabled" -> DisabledToggle
            else -> throw UnsupportedOperationException()
        }


    /**
     * Every result is accepted, whatever its type or value.
     */
    fun isValid(result: Any): Boolean =
        true

    /**
     * Zero stays 0, and every other input, negative ones included, becomes Int.MAX_VALUE.
     */
    override fun mapForward(input: Int): Int =
        if (input == 0) 0 else Int.MAX_VALUE

    override fun mapBackward(input: Int): Int {
        // Kotlin's % keeps the sign of the dividend, so 23 gives 3 but -23 gives -3.
        return (input - 0)%10
    }

    /**
     * Every event type passes the test.
     */
    fun test(eventType: Any): Boolean =
        true

    /**
     * The tick time is ignored.
     */
    fun onTick(systemTime: Long): Unit =
        Unit


    /**
     * The attachToParent argument is never read. The bind-based cases inflate with false, so
     * parent only supplies layout params and the caller attaches the view.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): Any {
        // The layout and holder depend on the item type this factory was created for
        return when (viewType) {
            13 -> {
                // This case and case 9 ignore the inflater argument and build one from the
                // parent's context instead.
                val binding = SideMenuBinding.inflate(LayoutInflater.from(parent.context), parent)
                ItemViewHolderHorizontalMenu(
                    binding, binding.container, 0
                )
            }
            16 -> {
                val binding = ContentGroupBinding.bind(
                    inflater.inflate(
                        R.layout.item_epg_program_channel,
                        parent,
                        false
                    )
                )
                ItemViewHolderTivListEpgProgram(binding)
            }
            25 -> {
                val binding = ItemCompilationsAdultBinding.bind(
                    inflater.inflate(
                        R.layout.item_compilations_adult,
                        parent,
                        false
                    )
                )
                ItemViewHolder4(binding, binding.root)
            }
            8 -> {
                val binding = AssetDetailsGridBinding.bind(
                    inflater.inflate(
                        R.layout.item_match,
                        parent,
                        false
                    )
                )
                ItemViewHolder12(binding)
            }
            26 -> {
                val binding = MotionlessFrameLayoutBinding.bind(
                    inflater.inflate(
                        R.layout.item_episode_list_row,
                        parent,
                        false
                    )
                )
                ItemViewHolder13(binding, binding.root)
            }
            27 -> {
                val binding = SeasonsRowBinding.bind(
                    inflater.inflate(
                        R.layout.item_seasons_list_row,
                        parent,
                        false
                    )
                )
                ItemViewHolder14(binding, binding.root)
            }
            9 -> {
                val binding = ContentRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                ContentRowViewHolder(binding)
            }
            else -> {
                val binding = PlayerContentGroupBinding.bind(
                    inflater.inflate(
                        R.layout.item_player_content_group_vod_vertical,
                        parent,
                        false
                    )
                )
                ItemViewHolder(binding, binding.root)
            }
        }
    }

    /**
     * There is no state to clear, so this does nothing.
     */
    fun clearState(): Unit =
        Unit


    companion object {
        /**
         * Splits on ";" and drops blank entries. Each entry then splits on its first comma only,
         * so "en,English, US" gives label "English, US". Nothing is trimmed, so "en,A; uk,B"
         * yields the code " uk". An entry without a comma throws when it is destructured.
         */
        fun parseAudioLocalizations(value: String): ArrayList<AudioLocalization> {
            fun parseLocalization(value: String): AudioLocalization {
                val (code, label) = value.split(",", limit = 2)
                return AudioLocalization(code, label)
            }
            return value
                .split(";")
                .filterNot { it.isBlank() }
                .map(::parseLocalization) as ArrayList<AudioLocalization>
        }

        fun parseRatings(value: String): List<Rating> {
            // Empty input returns no ratings without splitting; blank entries are skipped below.
            if (value.isEmpty()) return emptyList()

            fun parseRating(value: String): Rating {
                // Both fields are trimmed. An empty code becomes a null provider and a non-numeric
                // rate becomes null, so "imdb, 7.5;,8" gives (imdb, 7.5) and (null, 8.0). An entry
                // with no comma throws.
                val (code, rate) = value.split(",", limit = 2)
                    .map { it.trim() }
                return Rating(
                    ratingProviderName = code.ifEmpty { null },
                    ratingValue = rate.toDoubleOrNull()
                )
            }
            return value
                .split(";")
                .filterNot { it.isBlank() }
                .map(::parseRating)
        }

        fun parseVodMetaData(value: String): VodMetaData? {
            // Empty input means no metadata; any other input must have at least two semicolons, or
            // the destructuring throws.
            if (value.isEmpty()) return null

            // Limit 3 keeps any later semicolons inside the third part. The parts are trimmed, but
            // the comma-split pieces of the first part are not, so "en, uk;25;p" gives tracks
            // ["en", " uk"], fps "25" and pattern "p".
            val (startTime, endTime, signed) = value.split(";", limit = 3)
                .map { it.trim() }

            return VodMetaData(
                audioTracks = startTime.split(","),
                fps = endTime,
                urlPattern = signed
            )
        }
    }
}
