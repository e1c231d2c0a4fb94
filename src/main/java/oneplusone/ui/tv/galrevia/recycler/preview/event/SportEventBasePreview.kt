/*
 * Models the immutable preview items of an event listing as one sealed hierarchy, whose base
 * stores an item id and a content-group id passed up by every subclass. Subclasses fall into
 * filter, event and content-group families, plus standalone redirect, live-or-record and "all"
 * entries and small helper types for teams and markers. Most of them get their Parcelable code
 * from the Parcelize plugin, but EvenAllPreview and RedirectToPreview write and read their parcels
 * by hand, so field order there must match on both sides. Several previews implement ContentItem
 * and TimedItem by returning an event date string as the name and an event timestamp as the
 * duration.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllContractPreview
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import app.content2.ContentItem
import app.content2.TimedItem
import kotlinx.parcelize.Parcelize

@Suppress("MaxLineLength")
sealed class SportEventBasePreview(
    itemId: String,
    groupId: String,
) : WidgetPreviewExpanded, WidgetPreviewWithId {

    /**
     * Set from itemId; data classes that declare their own override of id replace this getter, but
     * they pass the same value up, so both views of the id agree.
     */
    override val id: String = itemId

    /**
     * Open so data classes can expose it as a constructor property; those that don't override it
     * (filters, titles, empty objects) report the groupId they passed, which is always "" for
     * them.
     */
    open val contentGroupId: String = groupId

    /**
     * Groups the filter entries: a real filter with name and selection or visibility flags, and a
     * single empty placeholder.
     */
    sealed class FilterBasePreview(
        itemId: String,
        groupId: String,
    ) : SportEventBasePreview(
        itemId = itemId,
        groupId = groupId,
    ) {

        @Parcelize
        data class FilterPreview(
            override val id: String,
            val name: String,
            val isSelected: Boolean,
            val isVisible: Boolean,
        ) : FilterBasePreview(itemId = id, groupId = "") {
            /**
             * Filters carry no type, so it is fixed to the empty string.
             */
            override val type = ""
        }

        /**
         * A single instance whose id is its own simple class name, "EmptyFilterPreview", giving
         * the placeholder a fixed id distinct from the other empty objects.
         */
        @Parcelize
        data object EmptyFilterPreview : FilterBasePreview(
            itemId = EmptyFilterPreview::class.simpleName.toString(),
            groupId = "",
        ) {
            override val type = ""
        }
    }

    /**
     * Event rows of the listing: team and team-less events, title rows, paired regular events and
     * two empty placeholders.
     */
    sealed class EventsPeltaVioPreview(
        itemId: String,
        groupId: String,
    ) : SportEventBasePreview(
        itemId = itemId,
        groupId = groupId,
    ) {

        /**
         * Wraps a team-less event and adds two teams; id, group id, type, name and duration all
         * come from the wrapped event, so this preview and its event report the same values.
         */
        @Parcelize
        data class SportEventsPreview(
            val event: SportEventsWithoutTeamPreview,
            val firstTeam: Team,
            val secondTeam: Team,
            val showScore: Boolean,
        ) : EventsPeltaVioPreview(
            itemId = event.id,
            groupId = event.contentGroupId,
        ), ContentItem, TimedItem {

            override val type: String
                get() = event.type

            /**
             * Name is the event's date string, not a title.
             */
            override fun getName(): String {
                return event.eventDate
            }

            /**
             * Duration is the event's timestamp passed through unchanged.
             */
            override fun getDuration(): Long {
                return event.eventTimestamp
            }
        }

        /**
         * Flat event record; title and progress may be null, while the date and time arrive as
         * ready-made strings beside the numeric timestamp.
         */
        @Parcelize
        data class SportEventsWithoutTeamPreview(
            override val id: String,
            override val contentGroupId: String,
            override val type: String,
            val providerName: String,
            val title: String?,
            val eventType: EventType,
            val icon: String,
            val progress: Int?,
            val eventTime: String,
            val eventTimestamp: Long,
            val eventDate: String,
        ) : EventsPeltaVioPreview(
            itemId = id,
            groupId = contentGroupId,
        ), ContentItem, TimedItem {

            override fun getName(): String {
                return eventDate
            }

            override fun getDuration(): Long {
                return eventTimestamp
            }
        }

        /**
         * Heading row with no group; hafOfScreen is kept as a plain flag.
         */
        @Parcelize
        data class TitleEventPreview(
            override val id: String,
            val text: String,
            val hafOfScreen: Boolean,
        ) : EventsPeltaVioPreview(
            itemId = id,
            groupId = "",
        ) {
            override val type = ""
        }

        /**
         * Holds one or two events; a null secondItem means the row has only one.
         */
        @Parcelize
        data class RegularEventPreview(
            override val id: String,
            override val contentGroupId: String,
            override val type: String,
            val providerName: String,
            val firstItem: SportEventsWithoutTeamPreview,
            val secondItem: SportEventsWithoutTeamPreview?,
        ) : EventsPeltaVioPreview(
            itemId = id,
            groupId = contentGroupId
        ), ContentItem, TimedItem {

            /**
             * Name and duration come from firstItem alone; secondItem is never read here.
             */
            override fun getName(): String {
                return firstItem.eventDate
            }

            override fun getDuration(): Long {
                return firstItem.eventTimestamp
            }
        }

        /**
         * Id is the class's simple name, "RegularEmptyPreview".
         */
        @Parcelize
        data object RegularEmptyPreview : EventsPeltaVioPreview(
            itemId = RegularEmptyPreview::class.simpleName.toString(),
            groupId = "",
        ) {
            override val type = ""
        }

        /**
         * Id is the class's simple name, "EmptyEventsPreview".
         */
        @Parcelize
        data object EmptyEventsPreview : EventsPeltaVioPreview(
            itemId = EmptyEventsPreview::class.simpleName.toString(),
            groupId = "",
        ) {
            override val type = ""
        }
    }

    /**
     * Content-group entries: a selectable group and its empty placeholder.
     */
    sealed class ContentGroupBasePreview(
        itemId: String,
        groupId: String,
    ) : SportEventBasePreview(
        itemId = itemId,
        groupId = groupId,
    ) {

        /**
         * Passes its own id as the group id, so contentGroupId of a group preview always equals
         * its id.
         */
        @Parcelize
        data class ContentGroupPreview(
            override val id: String,
            val name: String,
            override val type: String,
            val providerName: String,
            val selectionState: SelectableItemState,
        ) : ContentGroupBasePreview(itemId = id, groupId = id)

        /**
         * Id is the class's simple name, "EmptyContentGroupPreview".
         */
        @Parcelize
        data object EmptyContentGroupPreview : ContentGroupBasePreview(
            itemId = EmptyContentGroupPreview::class.simpleName.toString(),
            groupId = "",
        ) {
            override val type = ""
        }
    }

    /**
     * Implements Parcelable by hand rather than through Parcelize; the companion named CREATOR is
     * what the platform looks up to rebuild instances.
     */
    data class EvenAllPreview(
        override val id: String,
        override val type: String,
        val providerName: String,
        override val contentGroupId: String,
        val contentGroupName: String,
        override val info: ContentGroupAllItemPreviewInfo,
    ) : SportEventBasePreview(
        itemId = id,
        groupId = contentGroupId,
    ), ContentGroupAllContractPreview, ContentItem {
        companion object CREATOR : Parcelable.Creator<EvenAllPreview> {
            override fun createFromParcel(parcel: Parcel): EvenAllPreview {
                // Reads fields in exactly the order writeToParcel writes them; orEmpty turns any
                // null string read back into "" so the non-null constructor parameters are
                // satisfied.
                return EvenAllPreview(
                    id = parcel.readString().orEmpty(),
                    type = parcel.readString().orEmpty(),
                    providerName = parcel.readString().orEmpty(),
                    contentGroupId = parcel.readString().orEmpty(),
                    contentGroupName = parcel.readString().orEmpty(),
                    info = parcel.readParcelable(
                        ContentGroupAllItemPreviewInfo::class.java.classLoader
                    )!!,
                )
            }

            /**
             * Standard array factory the Parcelable contract requires; slots start null.
             */
            override fun newArray(size: Int): Array<EvenAllPreview?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must mirror createFromParcel: id, type, providerName, contentGroupId,
         * contentGroupName, info; adding or moving a field means changing both methods. On
         * reading, info is asserted non-null, so a parcel carrying null there throws.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeString(providerName)
            parcel.writeString(contentGroupId)
            parcel.writeString(contentGroupName)
            parcel.writeParcelable(info, flags)
        }
    }

    /**
     * Parcelable singleton markers; each object is one distinct marker value, compared by
     * identity.
     */
    sealed class AdapterPositionMarker : Parcelable {

        @Parcelize
        object Default : AdapterPositionMarker()

        @Parcelize
        object FirsElementInList : AdapterPositionMarker()

        @Parcelize
        object Header : AdapterPositionMarker()

        @Parcelize
        object Loading : AdapterPositionMarker()

        @Parcelize
        object Bottom : AdapterPositionMarker()

        @Parcelize
        object Empty : AdapterPositionMarker()
    }

    /**
     * Redirect entry with texts and images; like EvenAllPreview it writes its parcel by hand.
     */
    data class RedirectToPreview(
        override val id: String,
        override val type: String,
        val providerName: String,
        val title: String,
        val description: String,
        override val contentGroupId: String,
        val backgroundUrl: String,
        val backdropInfoImage: String,
        val infoDescription: String,
        val contentArea: ContentArea?,
    ) : SportEventBasePreview(
        itemId = id,
        groupId = contentGroupId
    ), ContentItem {

        companion object CREATOR : Parcelable.Creator<RedirectToPreview> {
            /**
             * Nine strings in write order, then an optional ContentArea; a null contentArea
             * written by writeToParcel comes back as null.
             */
            override fun createFromParcel(parcel: Parcel): RedirectToPreview {
                return RedirectToPreview(
                    id = parcel.readString().orEmpty(),
                    type = parcel.readString().orEmpty(),
                    providerName = parcel.readString().orEmpty(),
                    title = parcel.readString().orEmpty(),
                    description = parcel.readString().orEmpty(),
                    contentGroupId = parcel.readString().orEmpty(),
                    backgroundUrl = parcel.readString().orEmpty(),
                    backdropInfoImage = parcel.readString().orEmpty(),
                    infoDescription = parcel.readString().orEmpty(),
                    contentArea = parcel.readParcelable(ContentArea::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<RedirectToPreview?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must stay in step with createFromParcel, or later reads would land in
         * the wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeString(providerName)
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(contentGroupId)
            parcel.writeString(backgroundUrl)
            parcel.writeString(backdropInfoImage)
            parcel.writeString(infoDescription)
            parcel.writeParcelable(contentArea, flags)
        }

    }

    /**
     * Parcelize generates its parcel code; participant, duration and both images may be null, and
     * availabilityColor is a plain Int.
     */
    @Parcelize
    data class EventLiveOrRecordPreview(
        override val id: String,
        override val type: String,
        val providerName: String,
        override val contentGroupId: String,
        val assetAccessInfo: AssetAccessInfo,
        val contentGroupType: ContentGroup.Type,
        val eventType: EventType,
        val title: String,
        val eventTimesTemp: Long,
        val paymentAvailabilityText: String,
        val availabilityColor: Int,
        val channelName: String,
        val eventPosterImage: String?,
        val backgroundImage: String?,
        val infoTitle: String,
        val infoDescriptions: String,
        val participant: List<UiParticipant>?,
        val progressOffset: Int,
        val duration: Int?,
    ) : SportEventBasePreview(
        itemId = id,
        groupId = contentGroupId
    ), ContentItem

    /**
     * One side of a match as shown on a card: name, icon and its result.
     */
    @Parcelize
    data class Team(
        val name: String,
        val icon: String,
        val state: TeamMatchResult,
    ) : Parcelable

    /**
     * Result of a team in a match, with Unknown for when there is no win or loss to show.
     */
    sealed class TeamMatchResult : Parcelable {

        @Parcelize
        object Win : TeamMatchResult()

        @Parcelize
        object Lose : TeamMatchResult()

        @Parcelize
        object Unknown : TeamMatchResult()
    }
}
