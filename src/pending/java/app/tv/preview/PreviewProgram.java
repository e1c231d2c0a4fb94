/*
 * Wraps the column values of one preview program and turns them into the ContentValues to write.
 * Keys that the running Android release does not accept are left out. equals and toString both
 * work from the inherited values map. toContentValues copies that map and strips keys by SDK
 * level.
 */
package app.tv.preview;

import android.content.ContentValues;
import android.os.Build;

public final class PreviewProgram extends PreviewBase {

    static {
        // Pairs channel_id with weight. toContentValues also drops both of these columns below API
        // 26.
        final String[][] columnPairs = {
                {"channel_id", "weight"},
        };
        final String[] keys = (String[]) com.bumptech.glide.d_2.n(PreviewBase.keys, columnPairs);
    }


    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the stored entries. Because the class is final, no subclass
        // instance can compare equal.
        return (other instanceof PreviewProgram) && values.equals(((PreviewProgram) other).values);
    }

    @Override
    public final String toString() {
        return "PreviewProgram{" + values.toString() + "}";
    }

    public final ContentValues toContentValues() {
        // Works on a copy, so removing keys for older platforms leaves this program's own values
        // intact.
        ContentValues vals = new ContentValues(values);
        int sdkInt = Build.VERSION.SDK_INT;
        // Removal is cumulative by level. On API 23, season_title and every API 26 key are
        // dropped. On API 25, season_title stays but the API 26 keys go. On API 26 or later, only
        // browsable is removed.
        if (sdkInt < Build.VERSION_CODES.N) {
            vals.remove("season_title");
        }
        if (sdkInt < Build.VERSION_CODES.O) {
            vals.remove("review_rating_style");
            vals.remove("review_rating");
        }
        if (sdkInt < Build.VERSION_CODES.O) {
            vals.remove("internal_provider_id");
            vals.remove("preview_video_uri");
            vals.remove("last_playback_position_millis");
            vals.remove("duration_millis");
            vals.remove("intent_uri");
            vals.remove("transient");
            vals.remove("type");
            vals.remove("poster_art_aspect_ratio");
            vals.remove("poster_thumbnail_aspect_ratio");
            vals.remove("logo_uri");
            vals.remove("availability");
            vals.remove("starting_price");
            vals.remove("offer_price");
            vals.remove("release_date");
            vals.remove("item_count");
            vals.remove("live");
            vals.remove("interaction_count");
            vals.remove("author");
            vals.remove("content_id");
            vals.remove("logo_content_description");
            vals.remove("genre");
            vals.remove("start_time_utc_millis");
            vals.remove("end_time_utc_millis");
            vals.remove("preview_audio_uri");
            vals.remove("tv_series_item_type");
        }
        // Removed on every API level, so callers can never write browsable through this method.
        vals.remove("browsable");
        if (sdkInt < Build.VERSION_CODES.O) {
            vals.remove("channel_id");
            vals.remove("weight");
        }
        return vals;
    }
}
