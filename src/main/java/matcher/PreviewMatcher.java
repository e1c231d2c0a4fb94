package matcher;

import app.preview2.PreviewViewFactory;

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview;

/**
 * Base of a matcher that says whether it handles a preview; it keeps the factory its views come from.
 */
public abstract class PreviewMatcher {
    protected final PreviewViewFactory previewViewFactory;

    public PreviewMatcher(PreviewViewFactory previewViewFactory) {
        this.previewViewFactory = previewViewFactory;
    }

    public abstract boolean matches(WidgetPreview preview);
}
