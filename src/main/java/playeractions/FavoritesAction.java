/*
 * Immutable player action carrying two flags, enabled and favourite; equality, hash and text form
 * use both in that order.
 */
package playeractions;

public final class FavoritesAction extends PlayerActionBase {
    public final boolean isEnabled;
    public final boolean isFavourite;

    public FavoritesAction(boolean isEnabled, boolean isFavourite) {
        this.isEnabled = isEnabled;
        this.isFavourite = isFavourite;
    }

    @Override
    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoritesAction)) {
            return false;
        }
        FavoritesAction that = (FavoritesAction) other;
        // Both flags must match; a difference in either one makes the objects unequal.
        if (this.isEnabled != that.isEnabled) {
            return false;
        }
        return this.isFavourite == that.isFavourite;
    }

    @Override
    public final int hashCode() {
        // Folds the two Boolean hashes with multiplier 31: enabled true and favourite false give
        // 1231 * 31 + 1237 = 39398.
        return (this.isEnabled ? 1231 : 1237) * 31 + (this.isFavourite ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Produces, for example, FavoritesAction(isEnabled=true, isFavourite=false).
        return "FavoritesAction(isEnabled=" + this.isEnabled + ", isFavourite=" + this.isFavourite + ")";
    }
}
