/*
 * Builds short description lines for programs and video assets: genres, release year, running
 * time, age label, audio tracks and season count. Each builder appends segments to one
 * SpannableBuilder in a fixed order, passing the text built so far to the next segment. A segment
 * adds a separator only when that text is non-empty, so skipped segments leave no stray
 * separators. Rating digits come from the injected RatingFormatter, and times come from
 * TimeFormatter in the provider's time zone.
 */
package app.tv.assets

import android.content.Context
import android.text.style.ImageSpan
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.assets.Movie
import com.lordeLio.dto.assets.Rating
import com.lordeLio.dto.assets.TvShow
import com.lordeLio.dto.assets.Vod
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.AssetDetails
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.live.epg.Program
import app.time.TimeFormatter
import timezone.TimeZoneProvider
import java.util.Locale

class ProgramInfoFormatter(
    val context: Context,
    val ratingMarshal: RatingFormatter,
    val timeZoneProvider: TimeZoneProvider
) {

    companion object {
        /**
         * Drops genres equal, ignoring case, to any of the three unknown-genre words, keeps the
         * first two and joins them with commas. The rating text only decides the leading separator
         * and is not included. Example: [Drama, UNKNOWN, Comedy, War] with a non-empty rating text
         * gives separator plus "Drama, Comedy". With no valid genres the result is empty.
         */
        @JvmStatic
        fun joinGenres(formatter: ProgramInfoFormatter, genres: List<String>, ratingText: String): String {
            val validGenres = mutableListOf<String>()
            for (genre in genres) {
                if (genre.lowercase(Locale.ROOT) != "Невідомий".lowercase(Locale.ROOT)) {
                    if (genre.lowercase(Locale.ROOT) != "Неизвестный".lowercase(Locale.ROOT)) {
                        if (genre.lowercase(Locale.ROOT) != "Unknown".lowercase(Locale.ROOT)) {
                            validGenres.add(genre)
                        }
                    }
                }
            }

            val joined = validGenres.take(2).joinToString(", ")
            return if (joined.isNotEmpty()) formatter.separatorPrefix(ratingText) + joined else ""
        }
    }

    /**
     * Gives "start - finish" in the provider's current zone, then the symbol_bullet_html string
     * and the channel name.
     */
    fun formatProgramInfo(program: Program, channelName: String): SpannableBuilder {
        val timezoneId = timeZoneProvider.timeZoneId
        val sb = SpannableBuilder()
        sb.append(
            TimeFormatter.format(timezoneId, program.start) +
                    " - " +
                    TimeFormatter.format(timezoneId, program.finish) + " " +
                    context.getString(R.string.symbol_bullet_html) + " "
        )
        sb.append(channelName)
        return sb
    }

    fun buildVodDescription(vod: Vod): SpannableBuilder {
        val sb = SpannableBuilder()
        // The rating text is built only to steer the separator inside joinGenres; this method
        // never appends the rating digits.
        sb.append(joinGenres(this, vod.genres, buildVodRatingText(vod).toString()))
        sb.append(formatReleaseYear(vod.releaseYear, sb.toString()))
        // Movies use duration and shows their average length; any other Vod gets 0, which
        // formatDuration turns into nothing.
        val duration = when (vod) {
            is Movie -> vod.duration
            is TvShow -> vod.avgDuration
            else -> 0
        }
        sb.append(formatDuration(duration, sb.toString()))
        return sb
    }

    fun buildDetailsDescription(details: AssetDetails): SpannableBuilder {
        val sb = SpannableBuilder()
        sb.append(joinGenres(this, details.genres.orEmpty().filterIsInstance<String>(), buildDetailsRatingText(details).toString()))
        // The release year goes into the year slot and the running time into the duration slot,
        // formatted as a year and as seconds.
        sb.append(formatReleaseYear(details.releaseDate, sb.toString()))
        val duration = when (details.assetType) {
            AssetType.Movie, AssetType.TvShow, AssetType.TvEpisode -> details.duration
            else -> 0
        }
        sb.append(formatDuration(duration, sb.toString()))
        return sb
    }

    fun buildVodDescriptionWithRating(vod: Vod): SpannableBuilder {
        val sb = SpannableBuilder()
        sb.append(joinGenres(this, vod.genres, buildVodRatingText(vod).toString()))
        sb.append(formatReleaseYear(vod.releaseYear, sb.toString()))
        val duration = when (vod) {
            is Movie -> vod.duration
            is TvShow -> vod.avgDuration
            else -> 0
        }
        sb.append(formatDuration(duration, sb.toString()))
        // The age label goes last, after a separator when anything precedes it; an empty parental
        // rating adds nothing.
        val ratingLabel = ratingAgeLabel(vod.parentalRating.value)
        val prevText = sb.toString()
        sb.append(if (ratingLabel != "") separatorPrefix(prevText) + ratingLabel + " " else "")
        return sb
    }

    fun buildAudioAndSeasonsInfo(vod: Vod): SpannableBuilder {
        val sb = SpannableBuilder()
        // A null track list skips the audio block, but an empty list still adds the icon and
        // spacing with no names.
        vod.localizedAudioTracks?.let { audioTracks ->
            sb.appendWithSpans(" ", ImageSpan(context, R.drawable.ic_audiotrack, 2))
            sb.appendWithSpans("  ")
            sb.appendWithSpans(audioTracks.joinToString(", "))
            sb.appendWithSpans("     ")
        }
        if (vod is TvShow) {
            val tvShow = vod
            // Seasons appear only when at least one is active; the count selects the plural form
            // and fills it in.
            if (tvShow.activeSeasonsCount > 0) {
                sb.appendWithSpans(" ", ImageSpan(context, R.drawable.ic_episodes, 2))
                sb.appendWithSpans("  ")
                val seasonCountText = context.resources.getQuantityString(
                    R.plurals.number_of_tv_seasons,
                    tvShow.activeSeasonsCount,
                    tvShow.activeSeasonsCount
                )
                sb.appendWithSpans(seasonCountText)
            }
        }
        return sb
    }

    fun buildVodRatingText(vod: Vod): SpannableBuilder {
        return buildRatingText(RatingFormatter.findDefaultRating(vod.ratings))
    }

    fun buildDetailsRatingText(vod: AssetDetails): SpannableBuilder {
        return buildRatingText(RatingFormatter.findDefaultRating(vod.ratings.orEmpty().filterIsInstance<Rating>()))
    }

    /**
     * Duration is in seconds and leftover seconds are dropped. Example: 5400 gives 1 hour 30
     * minutes, and 3599 gives only 59 minutes. Zero or negative returns an empty string with no
     * separator.
     */
    fun formatDuration(duration: Int, prevText: String): String {
        if (duration <= 0) {
            return ""
        }
        val hours = duration / 3600
        val minutes = (duration % 3600) / 60
        val sb = StringBuilder()
        sb.append(separatorPrefix(prevText))
        if (hours > 0) {
            sb.append("$hours ").append(context.getString(R.string.hours_short))
        }
        sb.append(" ")
        sb.append("$minutes ").append(context.getString(R.string.vod_description_minutes))
        sb.append(" ")
        return sb.toString()
    }

    fun formatReleaseYear(releaseYear: Int, prevText: String): String {
        // A year of 0 means none, so neither the year nor its separator is added.
        if (releaseYear == 0) {
            return ""
        }
        val sb = StringBuilder()
        sb.append(separatorPrefix(prevText)).append(releaseYear).append(" ")
        return sb.toString()
    }

    fun buildRatingText(rating: Rating): SpannableBuilder {
        val sb = SpannableBuilder()
        // Rating.Null is compared by identity, and a zero value also counts as no rating. Example:
        // 7.25 renders as " 7.3/10 ".
        if (rating !== Rating.Null && rating.value != 0.0) {
            sb.appendWithSpans(" ")
            sb.appendWithSpans(ratingMarshal.decimalFormat.format(rating.value))
            sb.appendWithSpans("/10")
            sb.appendWithSpans(" ")
        }
        return sb
    }

    fun separatorPrefix(prevText: String): String {
        return if (prevText.isNotEmpty()) {
            " " + context.getString(R.string.symbol_bullet_html) + " "
        } else {
            ""
        }
    }

    /**
     * An empty id stays empty, the four all-ages ids become 0+, and any other id gets a plus
     * appended, so 16 becomes 16+.
     */
    fun ratingAgeLabel(ratingId: String): String {
        return when (ratingId) {
            "" -> ""
            "0", "0+", "ALL", "NR+" -> "0+"
            else -> "$ratingId+"
        }
    }
}
