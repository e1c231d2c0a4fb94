/*
 * Pairs a Lifecycle with an initially empty, mutable list of observers, and adds no logic.
 */
package app.result4;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class ObserverList {

    public final Lifecycle lifecycle;

    public final ArrayList observers = new ArrayList<>();

    public ObserverList(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
