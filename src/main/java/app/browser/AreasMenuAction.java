/*
 * Builds a callback that pushes the areas preview's menu items into the areas adapter when
 * invoked, then returns Unit so it can serve as a Kotlin no-argument function.
 */
package app.browser;

import kotlin.jvm.functions.Function0;
import app.adapters.AreasAdapter;
import app.version.Unit;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview;

public final class AreasMenuAction implements Function0 {
    public final int kind;
    public final AreasAdapter sink;
    public final HorizontalMenuRowPreview.HorizontalMenuAreasPreview preview;

    public AreasMenuAction(AreasAdapter areasAdapter, HorizontalMenuRowPreview.HorizontalMenuAreasPreview horizontalMenuAreasPreview, int i) {
        this.kind = i;
        this.sink = areasAdapter;
        this.preview = horizontalMenuAreasPreview;
    }

    @Override
    public final Object invoke() {
        // Every value of kind takes the same path: the items are read fresh from the preview on
        // each call and handed to submitList.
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
