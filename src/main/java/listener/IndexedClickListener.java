package listener;

import android.view.View;

import app.content2.ContentItem;
import app.preview.callback.PreviewResultListener;

import kotlin.jvm.functions.Function1;

import presenter.ActionPresenter;
import presenter.AssetPresenter;
import presenter.ChannelCardViewHolder;
import presenter.ContentViewHolder;
import presenter.PosterCardViewHolder;
import presenter.SectionViewHolder;
import presenter.ShelfViewHolder;

/**
 * Click listener of the subscription content cards: the index tells which card holder it was set
 * on, and a click hands that holder's bound item to the presenter's handler (AssetPresenter's cards
 * 10 and 14; ActionPresenter's "more" cards 11 and 12 and its detail button 13; its filter button 17
 * is set with the presenter as holder and the item itself as target). Index 19 is the match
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
            case 11: {
                // "More" card of a channel row.
                Object content = ((ContentViewHolder) this.holder).content;
                if (content != null) {
                    ((Function1<Object, ?>) ((ActionPresenter) this.target).getOwner()).invoke(content);
                }
                return;
            }
            case 12: {
                // "More" card of a VOD row.
                Object shelf = ((ShelfViewHolder) this.holder).shelf;
                if (shelf != null) {
                    ((Function1<Object, ?>) ((ActionPresenter) this.target).getOwner()).invoke(shelf);
                }
                return;
            }
            case 13: {
                // Button of a subscription detail (an offer).
                Object data = ((SectionViewHolder) this.holder).data;
                if (data != null) {
                    ((Function1<Object, ?>) ((ActionPresenter) this.target).getOwner()).invoke(data);
                }
                return;
            }
            case 17: {
                // Filter button: the item was bound when the listener was set.
                ((Function1<Object, ?>) ((ActionPresenter) this.holder).getOwner()).invoke(this.target);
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
