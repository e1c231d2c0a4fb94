/*
 * Provides a single shared instance of an x4_2 subclass with no members of its own.
 */
package dispatch;

import com.google.android.gms.internal.measurement.x4_2;

public final class DefaultUriSource extends x4_2 {
    public static final DefaultUriSource INSTANCE = new DefaultUriSource();
}
