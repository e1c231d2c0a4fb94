/*
 * Stateless UiItem: every instance equals every other and hashes to the crew placeholder drawable
 * id, while toString returns a fixed literal instead of reading that resource.
 */
package app.home.background;

import com.kyivstar.tv.nonmarket.R;

public final class EmptyCastAndCrewActor extends UiItem {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyCastAndCrewActor);
    }

    @Override
    public final int hashCode() {
        return R.drawable.background_crew_placeholder;
    }

    @Override
    public final String toString() {
        return "EmptyCastAndCrewActor(url=2131230846)";
    }
}
