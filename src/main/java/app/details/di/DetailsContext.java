/*
 * Holds the shared state of a subscription details screen: callbacks, the selected tab, the
 * current content area and the list of rows, plus leanback presenters and adapters that are built
 * lazily. Each lazy gets this object through DetailsFactory, RowFactory or SwitchAction, so
 * nothing is built until its first getValue, and building one may read other lazies then.
 * removeContentArea trims rows using contentArea and contentAreaIndex, so callers set those two
 * together.
 */
package app.details.di;

import java.util.ArrayList;

import app.model.subscription.ContentAreaData;
import app.model.subscription.SubscriptionContentTab;
import kotlin.Lazy;

import com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsListener;
import com.selletix.presentation.tv.packages.core.subscription.details.controller.SubscriptionDetailsRowSelectorProvider;

import kotlin.jvm.functions.Function1;

import kotlin.LazyThreadSafetyMode;

import app.widgets.SwitchAction;

import leanback.subscription.ItemDiffCallback;

import resources.ResourceProvider;

public final class DetailsContext {

    public Function1 selectionCallback;

    public Function1 clickCallback;

    public SubscriptionDetailsListener detailsListener;

    public SubscriptionContentTab selectedTab;

    public ContentAreaData contentArea;

    public boolean enabled;

    public final ResourceProvider resourceProvider;

    /**
     * A Lazy declared as Object, like the fields below, so readers cast to Lazy before getValue,
     * as DetailsFactory does.
     */
    public final Object rowSelectorProvider;

    public final Object tabRowPresenter;

    public final Object progressBarRowPresenter;

    public final Object rowPresenterSelector;
    public final Object itemPresenterSelector;
    public final Lazy tabsAdapter;
    public final Object rowsAdapter;
    public final Object tabsRowPresenter;
    /**
     * Rows in screen order; removeContentArea removes one content area's block from it by index.
     */
    public final ArrayList rows;
    /**
     * Index in rows of the first content area row; -1 means none, and removeContentArea does
     * nothing while it is 0 or less.
     */
    public int contentAreaIndex;
    public final ItemDiffCallback diffCallback;

    public DetailsContext(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        // NONE mode does no locking, so these lazies must be read on one thread; tabsAdapter uses
        // Kotlin's default synchronized lazy instead.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.rowSelectorProvider = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new SubscriptionDetailsRowSelectorProvider(this));
        // The ids pick what DetailsFactory.invoke builds: 0 the tab row presenter, 1 the row
        // presenter selector, 2 the item presenter selector, 3 the rows adapter, 4 the tabs row
        // presenter.
        this.tabRowPresenter = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new DetailsFactory(this, 0));
        this.progressBarRowPresenter = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new RowFactory(0));
        this.rowPresenterSelector = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new DetailsFactory(this, 1));
        this.itemPresenterSelector = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new DetailsFactory(this, 2));
        this.tabsAdapter = kotlin.LazyKt.lazy(new SwitchAction(this, 18));
        // The first getValue on rowsAdapter also builds rowPresenterSelector, tabRowPresenter and
        // progressBarRowPresenter if they are not built yet.
        this.rowsAdapter = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new DetailsFactory(this, 3));
        this.tabsRowPresenter = kotlin.LazyKt.lazy(lazyThreadSafetyMode, new DetailsFactory(this, 4));
        this.rows = new ArrayList<>();
        this.contentAreaIndex = -1;
        this.diffCallback = new ItemDiffCallback(1);
    }

    /** Holds the tab that took the focus as the selected tab. */
    public final void onTabFocusChanged(SubscriptionContentTab tab) {
        this.selectedTab = tab;
    }

    // Drops the rows of the current content area, starting at contentAreaIndex
    public final void removeContentArea() {
        ContentAreaData contentAreaData;
        int start = this.contentAreaIndex;
        if (start <= 0 || (contentAreaData = this.contentArea) == null) {
            return;
        }
        // With contentAreaIndex 3 and 4 entries, index becomes 6 and rows 6, 5, 4, 3 are removed.
        // With no entries, index is below start and nothing is removed, though contentArea is
        // still cleared.
        int size = contentAreaData.getEntries().size() - 1;
        this.contentArea = null;
        int index = start + size;
        if (start <= index) {
            while (true) {
                // Removing from the highest index down keeps the lower indices still to be removed
                // in place; going upward would shift them.
                this.rows.remove(index);
                if (index == start) {
                    return;
                } else {
                    index--;
                }
            }
        }
    }
}
