package app.data.registry;

import sb.i_2;

/**
 * Groups data class, resource class and transcoder.
 */
public final class LoadKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final i_2 transcoder;

    public LoadKey(Class cls, Class cls2, i_2 transcoder) {
        this.dataClass = cls;
        this.resourceClass = cls2;
        this.transcoder = transcoder;
    }
}
