/*
 * PreviewHolderBase subclass adding nothing; it passes the item view to super.
 */
package rows;

import android.view.View;

import recycler.PreviewHolderBase;

public final class RowItemViewHolder extends PreviewHolderBase {
    public RowItemViewHolder(View view) {
        super(view);
    }
}
