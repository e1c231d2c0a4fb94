package listener;

import android.view.View;

import app.content2.ContentItem;
import app.preview.callback.PreviewResultListener;

import presenter.AssetPresenter;
import presenter.ChannelCardViewHolder;
import presenter.PosterCardViewHolder;

/**
 * Click listener of the subscription content cards: the index tells which card holder it was set
 * on, and a click hands that holder's bound item to the presenter's handler. Index 19 is the match
 * center's event card, whose click is the event adapter's result.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object holder;
    public final Object target;

    public IndexedClickListener(int index, Object holder, Object target) {
        this.index = index;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 10: {
                // Channel card: a card clicked before it is bound (or after unbinding) has no item.
                Object channel = ((ChannelCardViewHolder) this.holder).itemData;
                if (channel != null) {
                    ((AssetPresenter) this.target).getHandler().invoke(channel);
                }
                return;
            }
            case 14: {
                // Poster card of a VOD item.
                Object vod = ((PosterCardViewHolder) this.holder).posterData;
                if (vod != null) {
                    ((AssetPresenter) this.target).getHandler().invoke(vod);
                }
                return;
            }
            case 19: {
                // Match-center event card: the adapter hands the clicked event on as its result.
                ((PreviewResultListener) this.holder).onResult((ContentItem) this.target);
                return;
            }
            default:
                throw new IllegalStateException("Unknown click listener index: " + this.index);
        }
    }
}
