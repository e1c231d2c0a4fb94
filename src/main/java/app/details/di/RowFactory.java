/*
 * Builds a value on invoke, chosen by the id: 0 gives a progress bar row presenter with no select
 * effect and no header, and any other id gives an empty LinkedHashSet.
 */
package app.details.di;

import androidx.leanback.widget.RowPresenter;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

import presenter.ProgressBarRowPresenter;

public final class RowFactory implements Function0 {

    public final int factoryId;

    public RowFactory(int i) {
        this.factoryId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                // DetailsContext's progressBarRowPresenter lazy uses id 0.
                RowPresenter progressBarRowPresenter = new ProgressBarRowPresenter();
                progressBarRowPresenter.setSelectEffectEnabled(false);
                progressBarRowPresenter.setHeaderPresenter(null);
                return progressBarRowPresenter;
            default:
                return new LinkedHashSet<>();
        }
    }
}
