/*
 * Single shared route node that is neither an entry nor an alias, so resolveEntry on it returns
 * null.
 */
package app.content.route;

public final class RootNode extends ContentWrapper {
    public static final RootNode INSTANCE = new RootNode();
}
