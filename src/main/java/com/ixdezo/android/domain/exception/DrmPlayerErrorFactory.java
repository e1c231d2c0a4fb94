/*
 * Maps a numeric player error code and its message to a typed DrmError.Player subtype. Codes 6001,
 * 6006 and 6007 become DeviceNotSupported. The other codes from 6000 to 6008 become Generic, and
 * every other value becomes Unknown. The code and message are handed to each constructor as given.
 */
package com.ixdezo.android.domain.exception;

public abstract class DrmPlayerErrorFactory {

    public static DrmError.Player createPlayerError(int code, String message) {
        // Each case returns at once, so no case falls through. For example, code 6006 yields
        // DeviceNotSupported(6006, message).
        switch (code) {
            case 6000:
                return new DrmError.Player.Generic(code, message);
            case 6001:
                return new DrmError.Player.DeviceNotSupported(code, message);
            case 6002:
                return new DrmError.Player.Generic(code, message);
            case 6003:
                return new DrmError.Player.Generic(code, message);
            case 6004:
                return new DrmError.Player.Generic(code, message);
            case 6005:
                return new DrmError.Player.Generic(code, message);
            case 6006:
                return new DrmError.Player.DeviceNotSupported(code, message);
            case 6007:
                return new DrmError.Player.DeviceNotSupported(code, message);
            case 6008:
                return new DrmError.Player.Generic(code, message);
        }
        // Reached for any code outside 6000–6008, such as 5999 or a negative value. The message is
        // never checked here, so a null is passed on unchanged.
        return new DrmError.Player.Unknown(code, message);
    }

}
