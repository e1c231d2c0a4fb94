/*
 * Collects thirteen ViewStub placeholders under one LinearLayout root, each a slot for a different
 * grid item info panel. The stubs are exposed as public fields and, for eleven of them, through
 * getters as well. bind looks up every stub by id in a fixed chain and fails with a
 * NullPointerException naming the first id it cannot find. The stubs are only located here; none
 * is inflated by this class.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * A ViewStub can be inflated only once. After inflate() it removes itself from its parent, and a
 * second call throws IllegalStateException. A field therefore still points at the detached stub
 * after it has been inflated, not at the inflated view.
 */
public final class GridItemInfoStubsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Reachable only through this field, since no getter returns it.
     */
    @NonNull
    public final ViewStub actorInfo;

    @NonNull
    public final ViewStub assetInfo;

    @NonNull
    public final ViewStub assetInfoAutoPlayNext;

    @NonNull
    public final ViewStub castCrewInfo;

    @NonNull
    public final ViewStub channelInfo;

    @NonNull
    public final ViewStub compilationInfo;

    @NonNull
    public final ViewStub episodeInfo;

    @NonNull
    public final ViewStub eventLiveRecordInfo;

    @NonNull
    public final ViewStub menuInfo;

    @NonNull
    public final ViewStub onboardingInfo;

    @NonNull
    public final ViewStub playerChannelInfo;

    @NonNull
    public final ViewStub redirectToInfo;

    @NonNull
    public final ViewStub seasonInfo;

    /**
     * Thirteen ViewStub parameters in the same order bind finds them. Swapping two of them
     * compiles, because they share a type, but wires the wrong slot.
     */
    public GridItemInfoStubsBinding(
            @NonNull LinearLayout root,
            @NonNull ViewStub actorInfo,
            @NonNull ViewStub assetInfo,
            @NonNull ViewStub assetInfoAutoPlayNext,
            @NonNull ViewStub castCrewInfo,
            @NonNull ViewStub channelInfo,
            @NonNull ViewStub compilationInfo,
            @NonNull ViewStub episodeInfo,
            @NonNull ViewStub eventLiveRecordInfo,
            @NonNull ViewStub menuInfo,
            @NonNull ViewStub onboardingInfo,
            @NonNull ViewStub playerChannelInfo,
            @NonNull ViewStub redirectToInfo,
            @NonNull ViewStub seasonInfo
    ) {
        this.root = root;
        this.actorInfo = actorInfo;
        this.assetInfo = assetInfo;
        this.assetInfoAutoPlayNext = assetInfoAutoPlayNext;
        this.castCrewInfo = castCrewInfo;
        this.channelInfo = channelInfo;
        this.compilationInfo = compilationInfo;
        this.episodeInfo = episodeInfo;
        this.eventLiveRecordInfo = eventLiveRecordInfo;
        this.menuInfo = menuInfo;
        this.onboardingInfo = onboardingInfo;
        this.playerChannelInfo = playerChannelInfo;
        this.redirectToInfo = redirectToInfo;
        this.seasonInfo = seasonInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    // The stubs under the names of their view ids.
    @NonNull
    public ViewStub getGridItemAssetInfo() {
        return assetInfo;
    }

    /**
     * Returns the same object as the assetInfoAutoPlayNext field, so inflating through the getter
     * or the field acts on one stub.
     */
    @NonNull
    public ViewStub getGridItemAssetInfoForAutoPlayNextMovie() {
        return assetInfoAutoPlayNext;
    }

    @NonNull
    public ViewStub getGridItemCastCrewInfo() {
        return castCrewInfo;
    }

    @NonNull
    public ViewStub getGridItemCompilationInfo() {
        return compilationInfo;
    }

    @NonNull
    public ViewStub getGridItemEpisodeInfo() {
        return episodeInfo;
    }

    @NonNull
    public ViewStub getGridItemEventLiveOrRecordInfoLayout() {
        // Returns the eventLiveRecordInfo field; this getter and the field are interchangeable.
        return eventLiveRecordInfo;
    }

    @NonNull
    public ViewStub getGridItemMenuInfo() {
        return menuInfo;
    }

    @NonNull
    public ViewStub getGridItemOnboardingInfo() {
        return onboardingInfo;
    }

    @NonNull
    public ViewStub getGridItemPlayerChannelInfo() {
        return playerChannelInfo;
    }

    @NonNull
    public ViewStub getGridItemRedirectToInfoLayout() {
        return redirectToInfo;
    }

    @NonNull
    public ViewStub getGridItemSeasonInfo() {
        return seasonInfo;
    }

    @NonNull
    public static GridItemInfoStubsBinding bind(@NonNull View rootView) {
        // id is set before each of the thirteen lookups. Because of the nesting, a lookup runs
        // only if every earlier one succeeded. At most one missing id is reported, even when
        // several stubs are absent.
        int id;
        missingId:
        {
            // The lookup order is actor, asset, auto-play-next, cast/crew, channel, compilation,
            // episode, event live/record, menu, onboarding, player channel, redirect, then season.
            id = R.id.gridItemActorInfo;
            ViewStub gridItemActorInfo = ViewUtils.findChildView(R.id.gridItemActorInfo, rootView);
            if (gridItemActorInfo != null) {
                id = R.id.gridItemAssetInfo;
                ViewStub gridItemAssetInfo = ViewUtils.findChildView(R.id.gridItemAssetInfo, rootView);
                if (gridItemAssetInfo != null) {
                    id = R.id.gridItemAssetInfoForAutoPlayNextMovie;
                    ViewStub gridItemAssetInfoForAutoPlayNextMovie = ViewUtils.findChildView(R.id.gridItemAssetInfoForAutoPlayNextMovie, rootView);
                    if (gridItemAssetInfoForAutoPlayNextMovie != null) {
                        id = R.id.gridItemCastCrewInfo;
                        ViewStub gridItemCastCrewInfo = ViewUtils.findChildView(R.id.gridItemCastCrewInfo, rootView);
                        if (gridItemCastCrewInfo != null) {
                            id = R.id.gridItemChannelInfo;
                            ViewStub gridItemChannelInfo = ViewUtils.findChildView(R.id.gridItemChannelInfo, rootView);
                            if (gridItemChannelInfo != null) {
                                id = R.id.gridItemCompilationInfo;
                                ViewStub gridItemCompilationInfo = ViewUtils.findChildView(R.id.gridItemCompilationInfo, rootView);
                                if (gridItemCompilationInfo != null) {
                                    id = R.id.gridItemEpisodeInfo;
                                    ViewStub gridItemEpisodeInfo = ViewUtils.findChildView(R.id.gridItemEpisodeInfo, rootView);
                                    if (gridItemEpisodeInfo != null) {
                                        id = R.id.gridItemEventLiveOrRecordInfoLayout;
                                        ViewStub gridItemEventLiveOrRecordInfoLayout = ViewUtils.findChildView(R.id.gridItemEventLiveOrRecordInfoLayout, rootView);
                                        if (gridItemEventLiveOrRecordInfoLayout != null) {
                                            id = R.id.gridItemMenuInfo;
                                            ViewStub gridItemMenuInfo = ViewUtils.findChildView(R.id.gridItemMenuInfo, rootView);
                                            if (gridItemMenuInfo != null) {
                                                id = R.id.gridItemOnboardingInfo;
                                                ViewStub gridItemOnboardingInfo = ViewUtils.findChildView(R.id.gridItemOnboardingInfo, rootView);
                                                if (gridItemOnboardingInfo != null) {
                                                    id = R.id.gridItemPlayerChannelInfo;
                                                    ViewStub gridItemPlayerChannelInfo = ViewUtils.findChildView(R.id.gridItemPlayerChannelInfo, rootView);
                                                    if (gridItemPlayerChannelInfo != null) {
                                                        id = R.id.gridItemRedirectToInfoLayout;
                                                        ViewStub gridItemRedirectToInfoLayout = ViewUtils.findChildView(R.id.gridItemRedirectToInfoLayout, rootView);
                                                        if (gridItemRedirectToInfoLayout != null) {
                                                            id = R.id.gridItemSeasonInfo;
                                                            ViewStub gridItemSeasonInfo = ViewUtils.findChildView(R.id.gridItemSeasonInfo, rootView);
                                                            if (gridItemSeasonInfo != null) {
                                                                // The root cast happens only here, after all
                                                                // thirteen stubs have been found. A non-LinearLayout
                                                                // root fails with ClassCastException only when every
                                                                // stub exists.
                                                                return new GridItemInfoStubsBinding((LinearLayout) rootView, gridItemActorInfo, gridItemAssetInfo, gridItemAssetInfoForAutoPlayNextMovie, gridItemCastCrewInfo, gridItemChannelInfo, gridItemCompilationInfo, gridItemEpisodeInfo, gridItemEventLiveOrRecordInfoLayout, gridItemMenuInfo, gridItemOnboardingInfo, gridItemPlayerChannelInfo, gridItemRedirectToInfoLayout, gridItemSeasonInfo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with gridItemMenuInfo absent, the first eight lookups succeed and id ends
        // as R.id.gridItemMenuInfo, whose resource name ends the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
