package app.content2;

import android.os.Parcelable;

/**
 * Item known by its id and its content group id.
 */
public interface ContentItem extends Parcelable {
    String getContentGroupId();

    String getId();
}
