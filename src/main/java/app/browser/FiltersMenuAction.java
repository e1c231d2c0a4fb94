/*
 * Defers loading a filters menu: when invoked it hands the filters preview's current menu items to
 * the filters adapter and returns Unit, which fits the Kotlin Function0 shape.
 */
package app.browser;

import kotlin.jvm.functions.Function0;
import app.adapters.FiltersAdapter;
import app.version.Unit;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview;

public final class FiltersMenuAction implements Function0 {
    public final int kind;
    public final FiltersAdapter sink;
    public final HorizontalMenuRowPreview.HorizontalMenuFiltersPreview preview;

    public FiltersMenuAction(FiltersAdapter filtersAdapter, HorizontalMenuRowPreview.HorizontalMenuFiltersPreview horizontalMenuFiltersPreview, int i) {
        this.kind = i;
        this.sink = filtersAdapter;
        this.preview = horizontalMenuFiltersPreview;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default run the same statement, so kind does not change the outcome; the
        // item list is read at call time, not at construction.
        switch (this.kind) {
            case 0:
                this.sink.submitList(this.preview.getMenuItems());
                return Unit.INSTANCE;
            default:
                this.sink.submitList(this.preview.getMenuItems());
                return Unit.INSTANCE;
        }
    }
}
