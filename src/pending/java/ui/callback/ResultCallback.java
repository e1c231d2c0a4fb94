package ui.callback;

import player.HlsManifest;

/**
 * Callback set for a load of an HLS manifest: loading, result, empty, error, cancel and retry.
 */
public interface ResultCallback {
    void onLoading();

    void onResult(HlsManifest player);

    void onEmpty();

    void onError(Exception exception);

    void onCancel();

    void onRetry();
}
