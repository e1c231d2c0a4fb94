/*
 * Menu item click handler that starts the activity for the intent a TextClassification carries,
 * using the context it was built with.
 */
package app.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class ClassificationClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public ClassificationClickListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.classification = textClassification;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = this.classification.getIntent();
        if (intent != null) {
            this.context.startActivity(intent);
        }
        // True marks the click as handled even when the classification has no intent and nothing
        // starts.
        return true;
    }
}
