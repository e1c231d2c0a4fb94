/*
 * Immutable pair of login and OTP flags with value equality over both, a matching hash code and a
 * readable string form.
 */
package fragments;

public final class SwitchProfileStatus {
    public final boolean isLoggedIn;
    public final boolean isOtp;

    public SwitchProfileStatus(boolean isLoggedIn, boolean isOtp) {
        this.isLoggedIn = isLoggedIn;
        this.isOtp = isOtp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchProfileStatus)) {
            return false;
        }
        SwitchProfileStatus switchProfileStatus = (SwitchProfileStatus) o;
        if (isLoggedIn != switchProfileStatus.isLoggedIn) {
            return false;
        }
        return isOtp == switchProfileStatus.isOtp;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; for isLoggedIn
        // true and isOtp false the result is 1231*31+1237 = 39398.
        int result = ((this.isLoggedIn ? 1231 : 1237) * 31) + (this.isOtp ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        return "SwitchProfileStatus(isLoggedIn=" + this.isLoggedIn + ", isOtp=" + this.isOtp + ')';
    }
}
