/*
 * Value object wrapping a list of packages, with equality, hash and text all delegated to that
 * list.
 */
package app.tv.packages;

import java.util.ArrayList;

public final class PackagesRowUi {
    public final ArrayList packages;

    public PackagesRowUi(ArrayList arrayList) {
        this.packages = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PackagesRowUi)) {
                return false;
            }
            // List equality means the same size and pairwise equal elements in the same order, so
            // reordering the packages makes rows unequal.
            if (!this.packages.equals(((PackagesRowUi) obj).packages)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.packages.hashCode();
    }

    @Override
    public final String toString() {
        return "PackagesRowUi(packages=" + this.packages + ")";
    }
}
