/*
 * Channel card view holder that keeps its binding, holds the shown Channel in itemData, and routes
 * card-root clicks to the asset presenter through an IndexedClickListener built with 10.
 */
package presenter;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter.ViewHolder;

import app.model.subscription.Channel;
import app.ui.binding.ChannelCardBinding;
import listener.IndexedClickListener;

public final class ChannelCardViewHolder extends ViewHolder {
    public final ChannelCardBinding binding;
    public Channel itemData;

    public ChannelCardViewHolder(AssetPresenter assetPresenter, ChannelCardBinding binding) {
        super((BaseCardView) binding.root);
        this.binding = binding;
        ((BaseCardView) binding.root).setOnClickListener(new IndexedClickListener(10, this, assetPresenter));
    }
}
