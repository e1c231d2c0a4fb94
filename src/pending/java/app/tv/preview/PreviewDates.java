package app.tv.preview;

import androidx.lifecycle.t_2;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;

public final class PreviewDates extends t_2 {

    static {
        // The format writes a literal Z, so the zone is pinned to GMT to keep that suffix true;
        // the formatter is not kept.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("GMT-0"));
    }

}
