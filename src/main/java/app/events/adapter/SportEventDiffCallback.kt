/*
 * Tells DiffUtil when two event previews are the same item and when their shown contents are
 * unchanged. Identity always requires the same concrete class. Contents are compared first with
 * equals and then field by field for each subclass.
 */
package app.events.adapter

import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig

class SportEventDiffCallback : AdapterConfig<SportEventBasePreview.EventsPeltaVioPreview>() {

    /**
     * Regular event previews match on the icon of firstItem instead of id. Two regular previews
     * with equal icons therefore count as the same item even when their ids differ. Every other
     * kind matches on id.
     */
    override fun areItemsTheSame(oldItem: SportEventBasePreview.EventsPeltaVioPreview, newItem: SportEventBasePreview.EventsPeltaVioPreview): Boolean {
        return if (newItem is SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview && oldItem is SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview) {
            newItem.firstItem.icon == oldItem.firstItem.icon &&
                oldItem.javaClass.getName() == newItem.javaClass.getName()
        } else {
            oldItem.javaClass.getName() == newItem.javaClass.getName() && oldItem.id == newItem.id
        }
    }

    /**
     * equals must hold first, so the field checks can only narrow the result. Each chain stops at
     * the first field that differs.
     */
    override fun areContentsTheSame(oldItem: SportEventBasePreview.EventsPeltaVioPreview, newItem: SportEventBasePreview.EventsPeltaVioPreview): Boolean {
        val basesEqual = oldItem.equals(newItem)
        if (!basesEqual) {
            return false
        } else if (oldItem is SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview) {
            val o = oldItem as SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview
            val n = newItem as SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview
            // For SportEventsPreview the fields compared are id, contentGroupId, both teams,
            // showScore and event.
            return (if ((o.id != n.id)) false else (if ((o.contentGroupId != n.contentGroupId)) false else {
                 (if ((o.firstTeam != n.firstTeam)) false else {
                     val sameSecond = if ((o.secondTeam != n.secondTeam)) false else {
                         val sameShowScore = if ((o.showScore != n.showScore)) false else {
                              (if ((o.event != n.event)) false else true)
                         }
                         sameShowScore
                     }
                     sameSecond
                 })
             }))
        } else if (oldItem is SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview) {
            val o = oldItem as SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview
            val n = newItem as SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview
            return (if ((o.id != n.id)) false else (if ((o.firstItem != n.firstItem)) false else {
                 (if ((o.secondItem != n.secondItem)) false else true)
             }))
        } else if (oldItem !is SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview) {
            return false
        } else {
            val o = oldItem as SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview
            val n = newItem as SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview
            // For SportEventsWithoutTeamPreview the fields compared are id, contentGroupId, title
            // and eventType.
            return (if ((o.id != n.id)) false else {
                 val sameGroupId = if ((o.contentGroupId != n.contentGroupId)) false else {
                     val sameTitle = if ((o.title != n.title)) false else {
                          (if ((o.eventType != n.eventType)) false else true)
                     }
                     sameTitle
                 }
                 sameGroupId
             })
        }
    }
}
