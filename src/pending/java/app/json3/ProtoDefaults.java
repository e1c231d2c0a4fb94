/*
 * Builds one shared default instance at class load and gives it a new ArrayQueue before it is
 * stored in defaultInstance.
 */
package app.json3;

import androidx.datastore.preferences.protobuf.g_2;

import collections.ArrayQueue;

public final class ProtoDefaults extends g_2 {

    public static final ProtoDefaults defaultInstance;

    static {
        ProtoDefaults defaultInstance2 = new ProtoDefaults();
        defaultInstance2.B = new ArrayQueue();
        defaultInstance = defaultInstance2;
    }
}
