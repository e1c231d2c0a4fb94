/*
 * Installs Compose content as the window content of a PreviewActivity. If the first child of the
 * decor view's content container is already a ComposeView, only its content is replaced. Otherwise
 * a new ComposeView is built, the activity is registered as lifecycle, view-model-store and
 * saved-state owner on the decor view where none is set, and the view becomes the content view.
 */
package app.compose.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public abstract class ComposePreviewHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both width and height wrap their content.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setPreviewContent(PreviewActivity previewActivity, androidx.compose.runtime.internal.a_2 content) {
        View childAt = ((ViewGroup) previewActivity.getWindow().getDecorView().findViewById(16908290)).getChildAt(0);
        // An empty container gives a null child, which fails instanceof, so that case also builds
        // a new view.
        ComposeView existing = null; if (childAt instanceof ComposeView) {
            existing = (ComposeView) childAt;
        }
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent((kotlin.jvm.functions.Function2) content);
            return;
        }
        ComposeView composeView = new ComposeView(previewActivity, null, 6);
        composeView.setParentCompositionContext(null);
        composeView.setContent((kotlin.jvm.functions.Function2) content);
        View decorView = previewActivity.getWindow().getDecorView();
        // Owners are only added when absent, so any already on the decor view are kept, and they
        // are in place before setContentView attaches the new view.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, previewActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, previewActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, previewActivity);
        }
        previewActivity.setContentView(composeView, WRAP_CONTENT_PARAMS);
    }
}
