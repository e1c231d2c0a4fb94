/*
 * Receives the stages of a load that produces an HlsManifest, from progress through failure,
 * cancellation and retry.
 */
package ui.callback;

import androidx.media3.exoplayer.hls.HlsManifest;

public interface ResultCallback {
    void onLoading();

    void onResult(HlsManifest player);

    void onEmpty();

    void onError(Exception exception);

    void onCancel();

    void onRetry();
}
