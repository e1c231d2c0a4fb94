/*
 * Callback that hands a single ContentItem result to its implementer.
 */
package app.preview.callback;

import app.content2.ContentItem;

public interface PreviewResultListener {

    void onResult(ContentItem result);
}
