/*
 * Immutable pair of day-user and week-user flags with value-based equals, hashCode and toString,
 * so two instances holding the same flags compare equal and hash alike.
 */
package app.ads.analytics;

public final class AdUserTimeAnalyticEnable {

    /**
     * Shared instance with both flags false.
     */
    public static final AdUserTimeAnalyticEnable DEFAULT;
    public final boolean isDayUser;
    public final boolean isWeekUser;

    static {
        DEFAULT = new AdUserTimeAnalyticEnable(false, false);
    }

    public AdUserTimeAnalyticEnable(boolean dayUser, boolean weekUser) {
        isDayUser = dayUser;
        isWeekUser = weekUser;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdUserTimeAnalyticEnable adUserTimeAnalyticEnable)) {
            return false;
        }
        if (isDayUser != adUserTimeAnalyticEnable.isDayUser) {
            return false;
        }
        return isWeekUser == adUserTimeAnalyticEnable.isWeekUser;
    }

    @Override
    public final int hashCode() {
        // Uses the same per-flag values as Boolean.hashCode, combined with 31; both false gives
        // 1237*31+1237 = 39584, day only gives 1231*31+1237 = 39398.
        int dayHash = isDayUser ? 1231 : 1237;
        int weekHash = isWeekUser ? 1231 : 1237;
        return dayHash * 31 + weekHash;
    }

    @Override
    public final String toString() {
        String result = "AdUserTimeAnalyticEnable(isDayUser=" + isDayUser + ", isWeekUser=" + isWeekUser + ")";
        return result;
    }
}
