package app.result4;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

public final class ObserverList {

    public final t_2 lifecycle;

    /**
     * Starts empty; the raw type leaves element types unchecked.
     */
    public final ArrayList observers = new ArrayList<>();

    public ObserverList(t_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
