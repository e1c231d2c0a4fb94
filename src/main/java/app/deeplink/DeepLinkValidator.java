/*
 * Accepts a deep link only if it starts with one of two application prefixes, then "://", contains
 * at most one '?', and the part before any '?' begins with a known section name.
 */
package app.deeplink;

import app.dispatch2.StringExtensionsKt;
import app.dispatch2.StringSearch;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class DeepLinkValidator {
    /**
     * Matching against these is by prefix, so "movie/42" is accepted through "movie".
     */
    public static final List allowedSegments = CollectionsKt.listOf(new String[]{"packages", "app", "group", "movie", "series", "live", "sport_event"});

    public static boolean isValidDeepLink(String deepLink) {
        if (!StringSearch.startsWith(deepLink, "com.kyivstar.tv.tvapp", false) && !StringSearch.startsWith(deepLink, "com.kyivstar.tv.androidtv", false)) {
            return false;
        }

        // The prefixes are stripped in turn, and stripping does nothing when a prefix is absent,
        // so either accepted prefix leaves "://" at the front.
        String cleanedLink = StringExtensionsKt.removePrefix(deepLink, "com.kyivstar.tv.tvapp");
        cleanedLink = StringExtensionsKt.removePrefix(cleanedLink, "com.kyivstar.tv.androidtv");
        if (!StringSearch.startsWith(cleanedLink, "://", false)) {
            return false;
        }

        String path = StringExtensionsKt.removePrefix(cleanedLink, "://");

        // Example: "…://movie/7?a=1" gives path "movie/7?a=1" and parts ["movie/7", "a=1"]; a
        // second '?' makes three parts, and the link is rejected.
        List parts = StringExtensionsKt.split(path, new String[]{"?"}, 0, 6);
        if (parts.size() > 2) {
            return false;
        }

        // The part before the query has to match one of the known sections
        List allowedSegments = DeepLinkValidator.allowedSegments;
        Iterator iterator = allowedSegments.iterator();
        String segment;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            segment = (String) iterator.next();
        } while (!StringSearch.startsWith((String) kotlin.collections.CollectionsKt.first(parts), segment, false));
        return true;
    }
}
