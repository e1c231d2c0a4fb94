/*
 * Groups a data class, a resource class and a Glide ResourceTranscoder in three final fields; the
 * constructor takes them in that order.
 */
package app.data.registry;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class LoadKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceTranscoder transcoder;

    public LoadKey(Class cls, Class cls2, ResourceTranscoder transcoder) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.transcoder = transcoder;
    }
}
