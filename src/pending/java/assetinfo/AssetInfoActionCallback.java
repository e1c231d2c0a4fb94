/*
 * Acts as a no-argument callback that sends one asset details action for a preview, picked by an
 * integer kind fixed at construction. Each call reads the presenter's current action listener.
 * When the listener is null nothing is sent, and Unit is returned either way.
 */
package assetinfo;

import app.scheduling.AssetActionListener;

import assetdetails.AssetInfoPresenter;

import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetDetailsAction;
import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetPlayButtonAction;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.uiModels.assetDetailsItem.AssetInfoItemPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the asset details action selected by kind to the presenter's listener.
public final class AssetInfoActionCallback implements Function0 {
    /**
     * 0 toggles recommend, 1 sends advertising downloads, 2 sends the preview's primary action, 3
     * starts playback over, and any other value asks for asset info.
     */
    public final int kind;
    public final AssetInfoPresenter presenter;
    public final AssetInfoItemPreview preview;

    public AssetInfoActionCallback(AssetInfoPresenter presenter, AssetInfoItemPreview preview, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.preview = preview;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // The listener is read on each call rather than at construction, so setting or
                    // clearing it later affects existing callbacks.
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetInfoItemPreview preview = this.preview;
                        // Sends the opposite of the current flag, so a recommended asset yields
                        // Recommend(false) and an unrecommended one Recommend(true).
                        boolean recommend = !preview.getDetails().isRecommended();
                        listener.onAction(preview, new AssetDetailsAction.Recommend(recommend));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetDetailsAction.AdvertisingDownloads downloads = AssetDetailsAction.AdvertisingDownloads.INSTANCE;
                        listener.onAction(preview, downloads);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetInfoItemPreview preview = this.preview;
                        // Forwards whatever primary action the preview's details hold at call
                        // time.
                        listener.onAction(preview, preview.getDetails().getPrimaryAction());
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetPlayButtonAction action = AssetPlayButtonAction.START_OVER;
                        // The play action is built with START_OVER and the fixed arguments "" and
                        // 0.
                        AssetDetailsAction.AssetPlay play = new AssetDetailsAction.AssetPlay(action, "", 0);
                        listener.onAction(preview, play);
                    }
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 3, negative values included, lands here and asks for asset
            // info.
            default:
                {
                    AssetActionListener listener = presenter.actionListener;
                    if (listener != null) {
                        AssetDetailsAction.AssetInfo info = AssetDetailsAction.AssetInfo.INSTANCE;
                        listener.onAction(preview, info);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
