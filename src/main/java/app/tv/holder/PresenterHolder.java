/*
 * Holds one Leanback Presenter in a public final field set by the constructor.
 */
package app.tv.holder;

import androidx.leanback.widget.Presenter;

public final class PresenterHolder {
    public final Presenter presenter;

    public PresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }
}
