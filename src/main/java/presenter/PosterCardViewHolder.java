/*
 * Poster card view holder that keeps its subscription content binding, holds the shown Vod2 in
 * posterData, and at construction routes clicks on the card root to the asset presenter through an
 * IndexedClickListener built with 14 and this holder.
 */
package presenter;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter.ViewHolder;

import app.model.subscription.Vod2;
import app.ui.binding.SubscriptionContentBinding;
import listener.IndexedClickListener;

public final class PosterCardViewHolder extends ViewHolder {
    public final SubscriptionContentBinding binding;
    public Vod2 posterData;

    public PosterCardViewHolder(AssetPresenter assetPresenter, SubscriptionContentBinding subscriptionContentBinding) {
        super((BaseCardView) subscriptionContentBinding.root);
        this.binding = subscriptionContentBinding;
        ((BaseCardView) subscriptionContentBinding.root).setOnClickListener(new IndexedClickListener(14, this, assetPresenter));
    }
}
