/*
 * Turns a JSONObject, with a CacheKeyUpdaterFactory, into a LocationFix; parsing may throw
 * JSONException.
 */
package app.location;

import digest.CacheKeyUpdaterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public interface LocationFixParser {
    LocationFix parse(CacheKeyUpdaterFactory loadState, JSONObject input)
            throws JSONException;
}
