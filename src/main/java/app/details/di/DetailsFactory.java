/*
 * Builds, on demand, the leanback presenters, presenter selectors and adapters that DetailsContext
 * keeps as lazies, choosing which by the id given to the constructor. Each invoke reads the
 * context it holds, and some cases read other lazies of that context, so which values get built
 * depends on which one is asked for first. The row selector maps row classes to row presenters.
 * The item selector maps item classes to presenters whose events go through EventForwarder
 * instances bound to the same context.
 */
package app.details.di;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ClassPresenterSelector;

import app.model.subscription.Channel;
import app.model.subscription.ActionsRowKey;
import app.model.subscription.SeasonRowKey;
import app.model.subscription.SubscriptionBanner;
import app.model.subscription.SubscriptionDetailsHeader;
import app.model.subscription.Vod2;
import kotlin.Lazy;

import com.selletix.presentation.tv.packages.core.subscription.details.widget.UnexpandableListRow;

import kotlin.jvm.functions.Function0;

import presenter.ActionPresenter;
import presenter.AssetPresenter;
import presenter.BannerPresenter;
import presenter.GroupPresenter;
import presenter.ProgressBarRowPresenter;
import presenter.SubscriptionDetailsPresenter;
import presenter.TabRowPresenter;

public final class DetailsFactory implements Function0 {

    /**
     * Picks the branch of invoke; any value other than 0 to 3 builds the tabs row presenter.
     */
    public final int factoryId;

    public final DetailsContext detailsContext;

    public DetailsFactory(DetailsContext detailsContext, int i) {
        this.factoryId = i;
        this.detailsContext = detailsContext;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                TabRowPresenter tabRowPresenter = new TabRowPresenter();
                tabRowPresenter.setDependencies(this.detailsContext);
                return tabRowPresenter;
            case 1:
                DetailsContext rowsContext = this.detailsContext;
                ClassPresenterSelector rowPresenterSelector = new ClassPresenterSelector();
                // Header rows get a presenter built with the context's resourceProvider.
                rowPresenterSelector.addClassPresenter(SubscriptionDetailsHeader.class, new SubscriptionDetailsPresenter(rowsContext.resourceProvider));
                RowPresenter bannerPresenter = new BannerPresenter();
                // Banner rows have no select effect and no header presenter.
                bannerPresenter.setSelectEffectEnabled(false);
                bannerPresenter.setHeaderPresenter(null);
                rowPresenterSelector.addClassPresenter(SubscriptionBanner.class, bannerPresenter);
                // Reading the tabRowPresenter lazy builds it if needed, so UnexpandableListRow
                // rows and the context field share one instance.
                rowPresenterSelector.addClassPresenter(UnexpandableListRow.class, (TabRowPresenter) ((Lazy) rowsContext.tabRowPresenter).getValue());
                // Plain ListRow rows use focus zoom factor 1, no focus dimmer, no shadow, no
                // select effect and a GroupPresenter for headers.
                ListRowPresenter listRowPresenter = new ListRowPresenter(1, false);
                listRowPresenter.setShadowEnabled(false);
                listRowPresenter.setSelectEffectEnabled(false);
                listRowPresenter.setHeaderPresenter(new GroupPresenter());
                rowPresenterSelector.addClassPresenter(ListRow.class, listRowPresenter);
                // Maps the DetailsSingleton class to the progress bar presenter, so adding
                // DetailsSingleton.INSTANCE to the rows adapter shows that row.
                rowPresenterSelector.addClassPresenter(DetailsSingleton.class, (ProgressBarRowPresenter) ((Lazy) rowsContext.progressBarRowPresenter).getValue());
                return rowPresenterSelector;
            case 2:
                DetailsContext itemsContext = this.detailsContext;
                ClassPresenterSelector itemPresenterSelector = new ClassPresenterSelector();
                // Vod2 and Channel share AssetPresenter, and ActionsRowKey and SeasonRowKey share
                // ActionPresenter; they differ by the last argument and by the EventForwarder id,
                // 0 to 3.
                itemPresenterSelector.addClassPresenter(Vod2.class, new AssetPresenter(0, new EventForwarder(itemsContext, 0), itemsContext.resourceProvider, 1));
                itemPresenterSelector.addClassPresenter(ActionsRowKey.class, new ActionPresenter(new EventForwarder(itemsContext, 1), 1));
                itemPresenterSelector.addClassPresenter(Channel.class, new AssetPresenter(0, new EventForwarder(itemsContext, 2), itemsContext.resourceProvider, 0));
                itemPresenterSelector.addClassPresenter(SeasonRowKey.class, new ActionPresenter(new EventForwarder(itemsContext, 3), 0));
                return itemPresenterSelector;
            case 3:
                // Rows added to this adapter are drawn by the presenters mapped in case 1.
                return new androidx.leanback.widget.ArrayObjectAdapter((ClassPresenterSelector) ((Lazy) this.detailsContext.rowPresenterSelector).getValue());
            default:
                // Builds the tabsAdapter lazy if it was not read yet and wraps its adapter.
                return new TabsRowPresenter((androidx.leanback.widget.ArrayObjectAdapter) this.detailsContext.tabsAdapter.getValue());
        }
    }
}
