/*
 * Builds the fixed side-menu entries: profile, search, settings, promo code, and an apps entry
 * only when the platform config has a display profile. Each entry is a synthetic, non-landing
 * ContentArea with a localized title from ResourceProvider. Nulls are filtered out of the array,
 * so the optional entry simply drops out of the list.
 */
package app.image2;

import com.kyivstar.tv.nonmarket.R;
import com.ixdezo.android.domain.model.content.ContentArea;
import com.ixdezo.android.domain.model.content.LandingPageStatus;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import resources.ResourceProvider;

import app.tvplatform.TvPlatformConfig;

public final class SideMenuFactory {
    
    public final ResourceProvider resourceProvider;
    public final TvPlatformConfig configProvider;

    public SideMenuFactory(ResourceProvider resourceProvider, TvPlatformConfig config) {
        this.resourceProvider = resourceProvider;
        this.configProvider = config;
    }
    
    /**
     * Returns a new ArrayList of 4 or 5 ContentAreas in the order profile, search, settings,
     * promo, apps. Each call creates new instances and reads the strings again. The fourth
     * constructor argument is Integer.MIN_VALUE for profile, Integer.MIN_VALUE + 1 for search, and
     * Integer.MAX_VALUE for both settings and promo.
     */
    public final ArrayList buildMenuItems() {
        ContentArea profileArea =
                new ContentArea("", "PROFILE", resourceProvider.getString(R.string.menu_profile), Integer.MIN_VALUE, resourceProvider.getString(R.string.login_menu_item_bg), null, "", null, ContentArea.Type.SYNTHETIC, false, false, LandingPageStatus.NON_LANDING, false, false);
        ContentArea searchArea =
                new ContentArea("", "SEARCH", resourceProvider.getString(R.string.menu_search), -2147483647, resourceProvider.getString(R.string.search_menu_item_bg), null, "", null, ContentArea.Type.SYNTHETIC, false, false, LandingPageStatus.NON_LANDING, false, false);
        // Settings passes the literal string "null" where the profile, search and promo entries
        // pass a resource string.
        ContentArea settingsArea =
                new ContentArea("", "SETTINGS", resourceProvider.getString(R.string.menu_settings), Integer.MAX_VALUE, "null", null, "", null, ContentArea.Type.SYNTHETIC, false, false, LandingPageStatus.NON_LANDING, false, false);
        ContentArea promoArea =
                new ContentArea("", "PROMO_CODE", resourceProvider.getString(R.string.menu_item_promo_title), Integer.MAX_VALUE, resourceProvider.getString(R.string.promocode_menu_item_bg), null, "", null, ContentArea.Type.SYNTHETIC, false, false, LandingPageStatus.NON_LANDING, false, false);
        // When getDisplayProfile() is null this entry is null and filterNotNull removes it.
        // Otherwise its fourth argument, 2147483646, is Integer.MAX_VALUE - 1.
        ContentArea platformArea = (configProvider.getDisplayProfile() != null) ? 
                new ContentArea("", "APPS", resourceProvider.getString(R.string.menu_platform_apps), 2147483646, "null", null, "", null, ContentArea.Type.SYNTHETIC, false, false, LandingPageStatus.NON_LANDING, false, false) :
                null;
        // The cast holds because Kotlin's filterNotNull collects its result into an ArrayList.
        return (ArrayList) ArraysKt.filterNotNull(
                new ContentArea[]{profileArea, searchArea, settingsArea, promoArea, platformArea}
        );
    }
}
