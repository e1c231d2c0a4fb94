/*
 * Handles clicks on an asset preview's reaction controls by sending a fixed action, chosen by
 * kind, to the presenter's current listener. The clicked view is not used. A null listener makes
 * the click do nothing.
 */
package assetinfo;

import android.view.View;

import app.scheduling.AssetActionListener;

import assetdetails.AssetInfoPresenter;

import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview;

// Sends a like, favorite or dislike action, selected by kind, to the presenter's listener.
public final class AssetReactionClickListener implements View.OnClickListener {
    /**
     * 0 sends like, 1 sends add to favorite, and every other value sends dislike.
     */
    public final int kind;
    public final AssetInfoPresenter presenter;
    public final AssetInfoItemPreview preview;

    public AssetReactionClickListener(AssetInfoPresenter presenter, AssetInfoItemPreview preview, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.preview = preview;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Read at click time, so a listener set after this object was built is still
                    // used.
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetDetailsAction.AssetLike like = AssetDetailsAction.AssetLike.INSTANCE;
                        listener.onAction(preview, like);
                    }
                    return;
                }
            case 1:
                {
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetDetailsAction.AddToFavorite favorite = AssetDetailsAction.AddToFavorite.INSTANCE;
                        listener.onAction(preview, favorite);
                    }
                    return;
                }
            // Any kind besides 0 and 1, unexpected values included, sends a dislike.
            default:
                {
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetDetailsAction.AssetDislike dislike = AssetDetailsAction.AssetDislike.INSTANCE;
                        listener.onAction(preview, dislike);
                    }
                    return;
                }
        }
    }
}
