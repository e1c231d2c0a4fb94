/*
 * Exposes one shared DefaultTextStyle instance; the class adds no members to BaseStyleFactory.
 */
package orientation;

import garmenix.BaseStyleFactory;

public final class DefaultTextStyle extends BaseStyleFactory {
    public static final DefaultTextStyle INSTANCE = new DefaultTextStyle();
}
