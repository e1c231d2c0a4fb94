/*
 * Turns one sport event into a grid row preview holding a single item. The name, formatted airing
 * time, short plot and age rating form the info block. controlPanelMapper builds the control
 * panel, and images, location and duration go into the additional info.
 */
package sport.grid.mapper

import app.tv.assets.ProgramInfoFormatter
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.GridAssetInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetDetailsAdditionalInfo
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview
import com.ixdezo.android.core.objects.SpannableBuilder
import sport.details.SportEventWrapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import resources.ResourceProvider

class SportEventRowMapper(
    resourceProvider: ResourceProvider,
    private val context: ProgramInfoFormatter,
    private val controlPanelMapper: SportEventControlPanelMapper
) {

    fun map(
        sportEventWrapper: SportEventWrapper,
        isHighlighted: Boolean
    ): GridBaseRowPreview.AssetInfoRowPreview<*> {
        val sportEvent = sportEventWrapper.sportEventDetailsWrapper.sportEventDetails

        val name = sportEvent.name
        // Date reads eventAiringTime as epoch milliseconds. Formatting uses the device's default
        // locale and time zone.
        val dateString = SimpleDateFormat(
            "dd MMMM yyyy HH:mm",
            Locale.getDefault()
        ).format(Date(sportEvent.eventAiringTime))
        // The pattern normally splits into day, month, year and time. Inserting at index 3
        // therefore puts the preposition just before the time. The size check skips the insertion
        // when fewer than four parts come out.
        val list = dateString.split(" ").toMutableList()
        if (list.size > 3) {
            list.add(3, this.context.context.getString(R.string.time_preposition_at))
        }
        // The parts are joined back with single spaces, then flattened to a plain string.
        val formattedDateString = SpannableBuilder().apply { appendWithSpans(list.joinToString(" ")) }.toString()

        // desc
        val desc = sportEvent.shortPlot

        // rating
        val descTags = SpannableBuilder()
        // The label comes from the formatter, given the raw parental rating value.
        val rating = context.ratingAgeLabel(sportEvent.parentalRating.value)

        // personalData
        val personalData = ""
        val info = GridAssetInfo(name, formattedDateString, desc, descTags, personalData, rating)
        val gridControlPanel = controlPanelMapper.map(sportEventWrapper)

        val assetType = sportEvent.assetType
        val images = sportEvent.images
        val lastLocation = sportEvent.lastLocation
        // The event's duration goes into the slot named seqNumber.
        val seqNumber = sportEvent.duration
        val backgroundImage = sportEvent.backgroundImage
        val additionalInfo = AssetDetailsAdditionalInfo.SportEventDetailsAdditionalInfo(
            assetType,
            images,
            lastLocation,
            seqNumber,
            false,
            backgroundImage
        )
        // The row holds exactly one sport event item.
        val listItem = GridBaseRowPreview.AssetInfoRowPreview(listOf(
            AssetInfoItemPreview.SportEventInfoItemPreview(info, gridControlPanel, additionalInfo, sportEvent.id)
        ), updatePanelOnly = isHighlighted)
        // isHighlighted reaches the row only as its updatePanelOnly flag.
        return listItem
    }
}
