/*
 * Holds one mutable RestoreIntent reference, which is null until a caller assigns it.
 */
package app.restore;

import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent;

public final class RestoreIntentHolder {
    public RestoreIntent restoreIntent;
}
