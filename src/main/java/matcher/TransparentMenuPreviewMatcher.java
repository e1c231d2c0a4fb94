/*
 * Matcher that accepts a preview only when it is a transparent menu preview. The view factory is
 * passed up to the base matcher unchanged.
 */
package matcher;

import app.preview2.PreviewViewFactory;

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview;

import tv.oneplusone.ui.menu.ui.model.MenuItemPreview;

/**
 * Matches {@link MenuItemPreview.MenuPreview.TransparentPreview} previews.
 * */
public final class TransparentMenuPreviewMatcher extends PreviewMatcher {
    public TransparentMenuPreviewMatcher(PreviewViewFactory previewViewFactory) {
        super(previewViewFactory);
    }

    @Override
    public final boolean matches(WidgetPreview preview) {
        // Returns false for null, since instanceof never matches null.
        return preview instanceof MenuItemPreview.MenuPreview.TransparentPreview;
    }

}
