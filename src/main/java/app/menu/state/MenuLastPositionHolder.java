/*
 * Mutable pair of remembered top and bottom positions with value equality over both. Because the
 * hash follows the fields, a holder must not be changed while it is stored in a hash-based
 * collection.
 */
package app.menu.state;

public final class MenuLastPositionHolder {

    public int lastTopPosition;
    public int lastBottomPosition;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuLastPositionHolder)) return false;

        MenuLastPositionHolder holder = (MenuLastPositionHolder) o;

        return lastTopPosition == holder.lastTopPosition
                && lastBottomPosition == holder.lastBottomPosition;
    }

    @Override
    public int hashCode() {
        int result = lastTopPosition;
        // Example: top 2 and bottom 5 hash to 2*31+5 = 67.
        result = 31 * result + lastBottomPosition;
        return result;
    }

    @Override
    public String toString() {
        return "MenuLastPositionHolder(" +
                "lastTopPosition=" + lastTopPosition + ", " +
                "lastBottomPosition=" + lastBottomPosition +
                ")";
    }
}
