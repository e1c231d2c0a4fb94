/*
 * Parcelable contract that exposes two string identifiers: an item id and a content group id.
 */
package app.content2;

import android.os.Parcelable;

public interface ContentItem : Parcelable {
    val contentGroupId: String

    val id: String
}
