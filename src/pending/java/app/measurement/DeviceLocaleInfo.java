/*
 * Records the device's current offset from UTC, in minutes, and a lowercase "language-country"
 * locale tag; updateLocale refreshes both fields, and each getter calls checkInitialized before
 * returning its value.
 */
package app.measurement;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceLocaleInfo extends BaseInfo {
    public long utcOffset;
    public String localeTag;

    public DeviceLocaleInfo(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
    }

    @Override
    public final boolean updateLocale() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // 15 = ZONE_OFFSET, 16 = DST_OFFSET, both in milliseconds
        int zoneOffset = calendar.get(15);
        // The zone and daylight-saving offsets are summed before converting, so an hour-ahead zone
        // in summer gives 3,600,000 + 3,600,000 ms = 120 minutes.
        utcOffset = timeUnit.convert(calendar.get(16) + zoneOffset, TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing under the English locale keeps the result from varying with the device's own
        // case rules.
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String s = lowerCase;
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        String s2 = lowerCase2;
        StringBuilder sb = new StringBuilder(String.valueOf(s).length() + 1 + String.valueOf(s2).length());
        // A language "en" and country "US" yield "en-us"; an empty country leaves a trailing
        // hyphen, as in "en-".
        sb.append(lowerCase).append("-").append(lowerCase2);
        localeTag = sb.toString();
        return false;
    }

    public final long getUtcOffset() {
        checkInitialized();
        return utcOffset;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return localeTag;
    }
}
