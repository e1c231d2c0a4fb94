/*
 * Immutable value holder for an integer icon resource id; equality, hash and text all derive from
 * that id alone, so two Icons with the same id are interchangeable.
 */
package app.ui;

import app.dispatch.StringBuilderUtils;

public final class Icon implements Displayable {
    public final int iconRes;

    public Icon(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Icon)) {
            return false;
        }
        return this.iconRes == ((Icon) other).iconRes;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids always give equal hashes, matching equals.
        return this.iconRes;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.concatInt(this.iconRes, "Icon(iconRes=", ")");
    }
}
