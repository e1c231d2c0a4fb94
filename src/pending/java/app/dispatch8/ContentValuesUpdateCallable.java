/*
 * Callable that writes a preview program's current column values to one content URI through the
 * ContentResolver of the holder's context. It then returns the channel id, boxed as a Long.
 */
package app.dispatch8;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import app.tv.preview.PreviewProgram;

import java.util.concurrent.Callable;

public final class ContentValuesUpdateCallable implements Callable {

  public final TvProviderSource holder;
  public final Uri uri;
  public final PreviewProgram valuesSupplier;
  public final long channelId;

  public ContentValuesUpdateCallable(
      TvProviderSource holder, Uri uri, PreviewProgram valuesSupplier, long channelId) {
    this.holder = holder;
    this.uri = uri;
    this.valuesSupplier = valuesSupplier;
    this.channelId = channelId;
  }

  @Override
  public final Object call() {
    ContentResolver contentResolver = holder.context.getContentResolver();
    ContentValues values = valuesSupplier.toContentValues();

    // Selection and selection arguments are null, so the update applies to whatever the URI itself
    // names. The count of affected rows is discarded.
    contentResolver.update(uri, values, null, null);
    return channelId;
  }
}
