/*
 * Value object pairing a label resource id with a display string, with equality, hashing and
 * toString all built from both fields.
 */
package domain.state;

public final class PackageCardStatisticUi {
    public final int labelResId;
    public final String value;

    public PackageCardStatisticUi(int labelResId, String value) {
        this.labelResId = labelResId;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PackageCardStatisticUi)) {
            return false;
        } else {
            PackageCardStatisticUi other = (PackageCardStatisticUi)object;
            return this.labelResId == other.labelResId && this.value.equals(other.value);
        }
    }

    @Override
    public int hashCode() {
        int hash = this.labelResId;
        // Combines the fields as labelResId * 31 + value hash: for id 2 and value "a" (hash 97)
        // that gives 2 * 31 + 97 = 159.
        hash = hash * 31 + this.value.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PackageCardStatisticUi(labelResId=" + this.labelResId + ", value=" + this.value + ")";
    }
}
