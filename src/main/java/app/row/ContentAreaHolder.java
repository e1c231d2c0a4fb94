/*
 * Mutable holder for one ContentArea reference, null until assigned.
 */
package app.row;

import com.ixdezo.android.domain.model.content.ContentArea;

public final class ContentAreaHolder {
    public ContentArea contentArea;
}
