/*
 * Immutable value of a playback location, a duration and a watched flag, with equality and hashing
 * over all three fields so payloads with equal fields are interchangeable.
 */
package ads.thumbnails;

public final class VodProgressPayload {

    public final int lastLocation;
    public final int duration;
    public final boolean watched;

    public VodProgressPayload(int lastLocation, int duration, boolean watched) {
        this.lastLocation = lastLocation;
        this.duration = duration;
        this.watched = watched;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VodProgressPayload)) return false;

        VodProgressPayload payload = (VodProgressPayload) o;

        return lastLocation == payload.lastLocation
                && duration == payload.duration
                && watched == payload.watched;
    }

    @Override
    public int hashCode() {
        int result = lastLocation;
        result = 31 * result + duration;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; example: (10,
        // 100, true) hashes to (10*31+100)*31+1231 = 13941.
        result = 31 * result + (watched ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "VodProgressPayload(" +
                "lastLocation=" + lastLocation +
                ", duration=" + duration +
                ", watched=" + watched +
                ")";
    }
}
