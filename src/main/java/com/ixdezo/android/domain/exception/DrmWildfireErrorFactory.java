/*
 * Translates a numeric Wildfire error code and its message into a typed DrmError.Wildfire subtype.
 * Each of the codes 2000–2011 maps to its own distinct subtype, code 169 maps to
 * DrmParamsRequired, and every other value yields Unknown.
 */
package com.ixdezo.android.domain.exception;

public abstract class DrmWildfireErrorFactory {

    public static DrmError.Wildfire createWildfireError(int code, String message) {
        switch (code) {
            case 2000:
                return new DrmError.Wildfire.NoCompatibleVariant(code, message);
            case 2001:
                return new DrmError.Wildfire.DrmConfigMissing(code, message);
            case 2002:
                return new DrmError.Wildfire.PlaybackTokenExpired(code, message);
            case 2003:
                return new DrmError.Wildfire.InvalidKey(code, message);
            case 2004:
                return new DrmError.Wildfire.DrmProjectNotConfigured(code, message);
            case 2005:
                return new DrmError.Wildfire.InvalidLicensePolicy(code, message);
            case 2006:
                return new DrmError.Wildfire.SecurityLevelNotAllowed(code, message);
            case 2007:
                return new DrmError.Wildfire.ProtocolsRequired(code, message);
            case 2008:
                return new DrmError.Wildfire.SecurityLevelsRequired(code, message);
            case 2009:
                return new DrmError.Wildfire.DrmTypesRequired(code, message);
            case 2010:
                return new DrmError.Wildfire.AudioTrackRequired(code, message);
            case 2011:
                return new DrmError.Wildfire.HdcpRequired(code, message);
            // 169 lies outside the 2000–2011 block but is still recognized, so
            // createWildfireError(169, m) returns DrmParamsRequired rather than Unknown.
            case 169:
                return new DrmError.Wildfire.DrmParamsRequired(code, message);
        }
        // Fallback for any unlisted code, for example 2012 or 170. The message is not inspected,
        // so whatever was given, null included, reaches the Unknown constructor.
        return new DrmError.Wildfire.Unknown(code, message);
    }

}
