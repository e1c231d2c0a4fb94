/*
 * Builds the media3 renderer set as two EventRenderer instances, both created with the audio
 * renderer listener and the handler's looper.
 */
package app.ads.cue;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import playback.EventRenderer;

import renderers.BaseRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import renderers.RendererOutput;

public final class RendererFactory extends BaseRenderersFactory {
    public RendererFactory(Context context) {
        super(context);
    }

    @Override
    public final Renderer[] buildRenderers(Handler handler, RendererOutput textRendererOutput, RendererOutput metadataRendererOutput, RendererOutput videoRendererEventListener, RendererOutput audioRendererEventListener) {
        ArrayList renderersList = new ArrayList();
        renderersList.add(
                new EventRenderer(
                        audioRendererEventListener,
                        handler.getLooper()));
        renderersList.add(
                new EventRenderer(
                        audioRendererEventListener,
                        handler.getLooper()));
        // toArray with a zero-length array allocates a Renderer[] sized to the list, which here
        // holds 2.
        return (Renderer[]) renderersList.toArray(new Renderer[0]);
    }
}
