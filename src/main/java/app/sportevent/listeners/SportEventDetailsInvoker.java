/*
 * Applies a like or dislike change to a sport event's details, publishes it into the view model's
 * sport event state, then refreshes one info row. The constructor used picks the branch: invoke
 * mutates the shared details object, copies the current state wrapper around it in a
 * compare-and-set retry loop, and finally calls updateInfoRow with the stored IndexedValue's
 * index. The argument to invoke is ignored and Unit is returned.
 */
package app.sportevent.listeners;

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SportEventDetails;
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel;

import sport.details.SportEventWrapper;

import kotlin.collections.IndexedValue;

public final class SportEventDetailsInvoker implements kotlin.jvm.functions.Function1 {

    public final int mode;
    public final SportEventDetails details;
    public final int position;
    public final boolean flag;
    public final int index;
    public final SportEventDetailsViewModel viewModel;
    public final IndexedValue action;

    public SportEventDetailsInvoker(
        SportEventDetails sportEventDetails,
        int position,
        boolean flag,
        int index,
        SportEventDetailsViewModel sportEventDetailsViewModel,
        IndexedValue onLikeActionListener
    ) {
        // The int-then-boolean order selects mode 1, where invoke applies flag to the disliked
        // state and clears liked.
        this.mode = 1;
        this.details = sportEventDetails;
        this.position = position;
        this.flag = flag;
        this.index = index;
        this.viewModel = sportEventDetailsViewModel;
        this.action = onLikeActionListener;
    }

    public SportEventDetailsInvoker(
        SportEventDetails sportEventDetails,
        boolean flag,
        int position,
        int index,
        SportEventDetailsViewModel sportEventDetailsViewModel,
        IndexedValue onDislikeActionListener
    ) {
        // The boolean-then-int order selects mode 0, where invoke applies flag to the liked state
        // and clears disliked.
        this.mode = 0;
        this.details = sportEventDetails;
        this.flag = flag;
        this.position = position;
        this.index = index;
        this.viewModel = sportEventDetailsViewModel;
        this.action = onDislikeActionListener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SportEventDetails details = this.details;
                // Example: flag true, position 12, index 3 leaves the event liked with 12 likes,
                // not disliked, with 3 dislikes; each branch clears one state, so liked and
                // disliked are never both true afterwards.
                details.setLiked(this.flag);
                details.setLikeCount(this.position);
                details.setDisliked(false);
                details.setDislikeCount(this.index);
                SportEventDetailsViewModel viewModel = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow jVar = viewModel.getMutableSportEventState();
                Object value;
                SportEventWrapper wrapper;
                // Reads the current wrapper and builds a copy whose inner details wrapper holds
                // the mutated details, with content, rating info, related events and promo
                // packages carried over; if another writer changed the state between read and set,
                // compareAndSet fails and the copy is rebuilt from the newer value.
                do {
                    value = jVar.getValue();
                    SportEventWrapper update = (SportEventWrapper) value;
                    wrapper = update.copy(update.getSportEventDetailsWrapper().copy(details, update.getSportEventDetailsWrapper().getContent(), update.getSportEventDetailsWrapper().getRatingInfo()), update.getRelatedEvents(), update.getCurrentPromoPackages());
                } while (!jVar.compareAndSet(value, wrapper));
                viewModel.updateInfoRow(this.action.getIndex());
                return kotlin.Unit.INSTANCE;
            default:
                SportEventDetails details2 = this.details;
                details2.setLiked(false);
                details2.setLikeCount(this.position);
                details2.setDisliked(this.flag);
                details2.setDislikeCount(this.index);
                SportEventDetailsViewModel viewModel2 = this.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow jVar2 = viewModel2.getMutableSportEventState();
                Object value2;
                SportEventWrapper wrapper2;
                do {
                    value2 = jVar2.getValue();
                    SportEventWrapper update2 = (SportEventWrapper) value2;
                    wrapper2 = update2.copy(update2.getSportEventDetailsWrapper().copy(details2, update2.getSportEventDetailsWrapper().getContent(), update2.getSportEventDetailsWrapper().getRatingInfo()), update2.getRelatedEvents(), update2.getCurrentPromoPackages());
                } while (!jVar2.compareAndSet(value2, wrapper2));
                viewModel2.updateInfoRow(this.action.getIndex());
                return kotlin.Unit.INSTANCE;
        }
    }
}
