/*
 * Value object for a list header identified only by a title resource id; equals, hashCode and
 * toString all read that one int.
 */
package app.tv.packages;

import app.dispatch.StringBuilderUtils;

public final class PackageListHeaderUi {
    public final int titleResId;

    public PackageListHeaderUi(int i) {
        this.titleResId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise only another PackageListHeaderUi with the
        // same id is equal.
        if (this != obj) {
            if (!(obj instanceof PackageListHeaderUi)) {
                return false;
            }
            if (this.titleResId != ((PackageListHeaderUi) obj).titleResId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.titleResId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.join(this.titleResId, "PackageListHeaderUi(titleResId=", ")");
    }
}
