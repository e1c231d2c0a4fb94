/*
 * Exposes the Android TV provider's preview program table URI, and inherits the standard column
 * names from BaseColumns.
 */
package app.tv.preview;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class PreviewProgramColumns implements BaseColumns {

    public static final Uri CONTENT_URI = Uri.parse("content://android.media.tv/preview_program");
}
