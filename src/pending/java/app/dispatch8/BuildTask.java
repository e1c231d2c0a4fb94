/*
 * Deferred builder with two modes, fixed by which constructor is used. Mode 0 fills ContentValues
 * for a TV preview program row and returns the holder object. Mode 1 builds a recommendation
 * notification with a deep-link pending intent and an optional large icon. Both modes build a
 * deep-link intent through TvChannelSource, but they pass different fields as its identifiers.
 * Nothing is built until call runs, so the task can be handed to an executor.
 */
package app.dispatch8;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import app.tv.preview.PreviewDates;

import com.npaw.plugin.R;

import java.util.concurrent.Callable;

import notifications.NotificationBuilder;
import notifications.NotificationStyle;

public final class BuildTask implements Callable {
    /**
     * 0 selects the preview-program path. Every other value, including the 1 set by the
     * notification constructor, selects the notification path.
     */
    public final int mode;
    /**
     * The source and payload fields swap roles with mode. In mode 0, source is the
     * TvProviderSource and payload is the extra string. In mode 1, payload is the
     * NotificationChannelSource and source is the bitmap, which may be null.
     */
    public final Object source;
    public final Object payload;
    public final String uriString;
    public final long channelId;
    public final String internalId;
    public final String title;
    public final String description;

    /**
     * Mode 0 constructor. The extra string is kept only to build the deep link.
     */
    public BuildTask(String uriString, long channelId, String internalProviderId, String title, String description, TvProviderSource tvProviderSource, String extra) {
        mode = 0;
        this.source = tvProviderSource;
        this.uriString = uriString;
        this.channelId = channelId;
        this.internalId = internalProviderId;
        this.title = title;
        this.description = description;
        this.payload = extra;
    }

    /**
     * Mode 1 constructor. A null bitmap leaves the notification without a large icon.
     */
    public BuildTask(NotificationChannelSource notificationChannelSource, String uriString, String internalId, long channelId, String title, String description, Bitmap bitmap) {
        this.mode = 1;
        this.payload = notificationChannelSource;
        this.uriString = uriString;
        this.internalId = internalId;
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.source = bitmap;
    }

    /**
     * Returns the preview builder holding the filled ContentValues in mode 0, or the object built
     * by the notification builder in mode 1. Mode 1 throws instead of returning null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object result;
        int i = this.mode;
        if (i == 0) {
            TvProviderSource tvProviderSource = (TvProviderSource) this.source;
            String str = (String) this.payload;
            PreviewDates previewProgramBuilder = new PreviewDates();
            // The ContentValues object is attached to the preview builder before it is filled, so
            // every column put below travels with the returned object.
            ContentValues contentValues2 = new ContentValues();
            previewProgramBuilder.A = contentValues2;
            contentValues2.put("poster_art_aspect_ratio", 4);
            Uri uri = Uri.parse(this.uriString);
            contentValues2.put("poster_art_uri", uri == null ? null : uri.toString());
            contentValues2.put("channel_id", Long.valueOf(this.channelId));
            contentValues2.put("internal_provider_id", this.internalId);
            contentValues2.put("type", 0);
            contentValues2.put("title", this.title);
            contentValues2.put("short_description", this.description);
            // The deep link receives the internal provider id and the extra string. The
            // notification branch instead passes uriString and internalId in those positions.
            Intent intentBuildDeepLinkIntent = TvChannelSource.buildDeepLinkIntent(tvProviderSource.context, this.internalId, str);
            // Flag 1 is Intent.URI_INTENT_SCHEME, so the stored string is an intent: URI that can
            // recreate the whole deep-link intent.
            Uri uri2 = Uri.parse(intentBuildDeepLinkIntent.toUri(1));
            contentValues2.put("intent_uri", uri2 == null ? null : uri2.toString());
            result = previewProgramBuilder;
        } else {
            Context context = ((NotificationChannelSource) this.payload).context;
            Intent intent = TvChannelSource.buildDeepLinkIntent(context, this.uriString, this.internalId);
            // 67108864 is PendingIntent.FLAG_IMMUTABLE, with request code 0.
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 67108864);
            NotificationBuilder builder = new NotificationBuilder(context);
            // Notification sort keys compare as text, so channel 10 sorts before channel 9.
            builder.sortKey = String.valueOf(this.channelId);
            builder.contentTitle = NotificationBuilder.limitLength(this.title);
            builder.contentText = NotificationBuilder.limitLength(this.description);
            builder.setFlag(8);
            builder.localOnly = true;
            builder.setFlag(2);
            builder.category = "recommendation";
            Bitmap bitmap2 = (Bitmap) this.source;
            IconCompat iconCompat;
            if (bitmap2 == null) {
                iconCompat = null;
            } else {
                // Below API 27 the bitmap is shrunk to fit the compat large-icon limits while
                // keeping its aspect ratio. For example, a 512x256 bitmap with a 256x256 limit
                // gives ratios 0.5 and 1.0; the smaller one, 0.5, scales it to 256x128.
                // Math.max(1, ...) keeps a zero-sized side from dividing by zero, and ceil rounds
                // each side up. A bitmap already within both limits is used as is.
                int i2 = Build.VERSION.SDK_INT;
                if (i2 < 27) {
                    Resources resources = builder.context.getResources();
                    int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                    int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                    if (bitmap2.getWidth() > dimensionPixelSize || bitmap2.getHeight() > dimensionPixelSize2) {
                        double dMin = Math.min((double) dimensionPixelSize / Math.max(1, bitmap2.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap2.getHeight()));
                        bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) Math.ceil(bitmap2.getWidth() * dMin), (int) Math.ceil(bitmap2.getHeight() * dMin), true);
                    }
                }
                PorterDuff.Mode mode = IconCompat.k;
                bitmap2.getClass();
                // The bitmap, possibly scaled, is stored on a new IconCompat that becomes the
                // large icon.
                iconCompat = new IconCompat(1);
                iconCompat.b = bitmap2;
            }
            builder.largeIcon = iconCompat;
            builder.notification.icon = com.kyivstar.tv.nonmarket.R.mipmap.ic_launcher;
            builder.contentIntent = activity;
            NotificationStyle styleClass = new NotificationStyle();
            NotificationBuilder currentBuilder = (NotificationBuilder) styleClass.A;
            // The style and the builder are linked both ways only when the style does not already
            // point at this builder. build() is then called through the style's builder.
            if (currentBuilder != builder) {
                styleClass.A = builder;
                builder.setStyle(styleClass);
            }
            NotificationBuilder styledBuilder = (NotificationBuilder) styleClass.A;
            result = styledBuilder != null ? styledBuilder.build() : null;
            // A null build result becomes an IllegalStateException, so this path never returns
            // null.
            if (result == null) {
                throw new IllegalStateException();
            }
        }
        return result;
    }
}
