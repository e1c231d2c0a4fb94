/*
 * Exposes one shared CompactTextStyle instance; the class adds no members to BaseStyleFactory.
 */
package orientation;

import garmenix.BaseStyleFactory;

public final class CompactTextStyle extends BaseStyleFactory {
    public static final CompactTextStyle INSTANCE = new CompactTextStyle();
}
