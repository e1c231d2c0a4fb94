/*
 * Builds DataRewinder instances for one of three data kinds chosen by the constructor argument.
 * Kind 0 uses ByteBuffer through a BufferRewinder, kind 1 builds a g_2 over any object, and every
 * other value uses ParcelFileDescriptor.
 */
package app.data.loader;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.g_2;

import java.nio.ByteBuffer;

import rewind.BufferRewinder;

public final class BufferFetcherFactory implements DataRewinder.Factory {
    /**
     * Set once; both getDataClass and build switch on it, so a given value always chooses matching
     * branches in the two methods.
     */
    public final int kind;

    public BufferFetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final DataRewinder build(Object obj) {
        switch (this.kind) {
            case 0:
                return new BufferRewinder(3, (ByteBuffer) obj);
            case 1:
                return new g_2(obj);
            default:
                // Throws ClassCastException if the object passed in is not a ParcelFileDescriptor.
                return new g_2((ParcelFileDescriptor) obj);
        }
    }
}
