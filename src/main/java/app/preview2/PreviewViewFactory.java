/*
 * Contract for creating a view from an inflater and a parent, returning it as a plain Object.
 */
package app.preview2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface PreviewViewFactory {

    Object createView(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    );
}
