/*
 * Builds a formatter for UTC timestamps with a literal trailing Z in a static initializer, which
 * runs once when the class loads.
 */
package app.tv.preview;

import androidx.lifecycle.t_2;

import java.util.TimeZone;

import java.text.SimpleDateFormat;

public final class PreviewDates extends t_2 {

    static {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT-0"));
    }

}
