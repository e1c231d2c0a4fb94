/*
 * Builds the fragment for a content area from menu navigation data. Live areas get an
 * OnlineTvFragment and all others a HomeGridFragment. Both paths put the area and a
 * ContentAreaConfig into the fragment's arguments under the same two keys, so either fragment can
 * read them back by those keys.
 */
package com.ixdezo.tv.ui.main.browser;

import android.os.Bundle;

import com.ixdezo.android.domain.model.content.ContentArea;
import com.ixdezo.tv.ui.main.gallery.OnlineTvFragment;
import com.ixdezo.tv.ui.main.grid.HomeGridFragment;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;
import com.brimetec.data.local.ProfileManager;
import com.brimetec.domain.model.ContentAreaConfig;

import app.presentation.ContentAreaUtils;

import settings.SettingsFragmentFactory;

public final class ContentAreaFragmentFactory {
    public final ProfileManager profileManager;

    public ContentAreaFragmentFactory(SettingsFragmentFactory settingsFragmentFactory, ProfileManager profileManager) {
        this.profileManager = profileManager;
    }

    /**
     * Static, so it needs no instance. The live check alone picks the fragment type, and the
     * navigation data's request flag reaches only the non-live branch.
     */
    public static AbstractHomeGridFragment createFragment(MenuAreaFragmentNavigationData fragmentNavigationData) {
        ContentArea contentArea = fragmentNavigationData.getContentArea();
        return isLive(contentArea) ? createOnlineTvFragment(contentArea) : createHomeGridFragment(contentArea, fragmentNavigationData.getNeedRequestContentAreaInfo());
    }


    private static OnlineTvFragment createOnlineTvFragment(ContentArea contentArea) {
        // For live areas the third flag is fixed to true, and the first two flags are always
        // opposites. For example, a live area that is my-area gives (false, true, true).
        ContentAreaConfig config = new ContentAreaConfig(!ContentAreaUtils.isMyArea(contentArea), ContentAreaUtils.isMyArea(contentArea), true);
        OnlineTvFragment fragment = new OnlineTvFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contentArea", contentArea);
        bundle.putParcelable("keyBundleContentAreaConfiguration", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static boolean isLive(ContentArea contentArea) {
        return ContentAreaUtils.isLive(contentArea);
    }

    private static HomeGridFragment createHomeGridFragment(ContentArea contentArea, boolean needRequestContentAreaInfo) {
        // Same config as the live branch, except that the third flag comes from the caller's
        // navigation data instead of being fixed to true.
        ContentAreaConfig config = new ContentAreaConfig(!ContentAreaUtils.isMyArea(contentArea), ContentAreaUtils.isMyArea(contentArea), needRequestContentAreaInfo);
        HomeGridFragment fragment = new HomeGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contentArea", contentArea);
        bundle.putParcelable("keyBundleContentAreaConfiguration", config);
        fragment.setArguments(bundle);
        return fragment;
    }
}
