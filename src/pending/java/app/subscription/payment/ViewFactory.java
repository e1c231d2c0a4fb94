package app.subscription.payment;

// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import android.os.BaseBundle;
 import android.view.View;
 import android.widget.TextView;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.appcompat.widget.AppCompatButton;
 import androidx.appcompat.widget.AppCompatImageView;
 import androidx.constraintlayout.widget.ConstraintLayout;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.kyivstar.tv.nonmarket.R;
 import com.selletix.presentation.tv.packages.api.model.order.TariffUi;
 import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentFragment;
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment;
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramFragment;
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsFragment;
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters.PeltaVioFiltersFragment;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.view.DetailsView;
 import com.ixdezo.tv.ui.view.EllipsisTextView;
*/
// Piece: imports of ViewFactory kind 4 (Compose's Pending.keyMap, copied), constructed only by IndexedItemTracker, which no line of the tree constructs; waits in src/pending/java.
/*
 import app.collection.ArrayUtils;
 import app.collection.IndexMap;
 import app.collection.ItemList;
 import app.compose4.IndexedKey;
 import app.compose4.ListHolder;
 import app.entries.IndexedEntry;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.epg.days.EpgDayViewHolderFactory;
 import tv.epg.groups.ContentGroupPresenterFactory;
 import app.epg.parcel.EpgFocusFinder;
 import app.ui.layout3.DualButtonBinding;
 import app.epg.screen.ScreenBinding;
 import app.epg2.ProgramsViewHolderFactory;
 import app.functions.SideMenuPresenter;
 import kotlin.Lazy;
 import app.peltavio.filter.PeltaVioFilterPresenter;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.names.TypeParameter;
*/
// Piece: imports of ViewFactory kind 4 (Compose's Pending.keyMap, copied), constructed only by IndexedItemTracker, which no line of the tree constructs; waits in src/pending/java.
/*
 import app.snapshot.GroupedEntries;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.socket.DimensionBase;
 import app.tvplatform.ViewUtils;
 import app.types.ClassMemberScope;
 import app.types.TypeParameterScope;
 import app.types.UpperBounds;
 import app.ui.binding2.SubscriptionSubtitleBinding;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import app.unsubscribe.ui.UnsubscribeFaqDialog;
 import leanback.subscription.MoreContentAdapter;
*/
// Piece: imports of ViewFactory kind 4 (Compose's Pending.keyMap, copied), constructed only by IndexedItemTracker, which no line of the tree constructs; waits in src/pending/java.
/*
 import java.util.ArrayList;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.Collection;
 import java.util.HashSet;
 import java.util.Iterator;
 import java.util.List;
 import java.util.Set;
*/
// Piece: imports of the ViewFactory cases (kinds 0-3, 5-8, 11, 12, 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
*/
// Piece: locals of ViewFactory kinds 0 and 11, constructed by no line of the tree; waits in src/pending/java.
/*
        String str = null;
        boolean defaultValue = false;
*/
// Piece: ViewFactory cases (kinds 0, 1, 2, 3), constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                TariffUi tariffUi = ((TariffItem) obj).getTariff();
                String promotionId = tariffUi != null ? tariffUi.getPromotionId() : null;
                if (tariffUi != null) {
                    str = tariffUi.getCampaignId();
                }
                // Prefers promotionId, then campaignId, and returns an empty string when there is
                // no tariff or both ids are null, so callers never receive null.
                return promotionId == null ? str == null ? "" : str : promotionId;
            case 1:
                TypeParameterScope scope = (TypeParameterScope) obj;
                // The scope's debug label carries the type parameter's name; the upper bounds come
                // from the holder at the time of the call.
                return DimensionBase.of("Scope for type parameter " + ((TypeParameter) scope.descriptor).name(), ((UpperBounds) scope.upperBoundsHolder).getUpperBounds());
            case 2:
                ClassMemberScope memberScope = (ClassMemberScope) obj;
                // A HashSet, so a member reached through two names is collected once.
                Collection collection = new HashSet();
                Iterator it = ((Set) memberScope.classDescriptor.lazyNames.invoke()).iterator();
                while (it.hasNext()) {
                    TypeParameter name = (TypeParameter) it.next();
                    // Lookups made here use FOR_NON_TRACKED_SCOPE, so they are not recorded as
                    // tracked usages.
                    NoLookupLocation noLookupLocation = NoLookupLocation.FOR_NON_TRACKED_SCOPE;
                    collection.addAll(memberScope.getVariables(name, noLookupLocation));
                    collection.addAll(memberScope.getFunctions(name, noLookupLocation));
                }
                return collection;
            case 3:
                return (List) obj;
*/
// Piece: ViewFactory kind 4 (a copy of Compose's Pending.keyMap), constructed only by IndexedItemTracker, which no line of the tree constructs; waits in src/pending/java.
/*
            case 4:
                // groups the entries by key; entries sharing a key are collected into one list
                ListHolder listHolder = (ListHolder) obj;
                ArrayList entries = listHolder.entries;
                int size = entries.size();
                IndexMap map = new IndexMap(size);
                int count = entries.size();
                for (int i = 0; i < count; i++) {
                    IndexedEntry indexedEntry = (IndexedEntry) entries.get(i);
                    Object grouped = indexedEntry;
                    Object existing = indexedEntry.value;
                    // Entries with a value are keyed by index and value together, entries without
                    // one by index alone, so null-valued entries with the same index share a
                    // group.
                    Object key = existing != null ? new IndexedKey(indexedEntry.index, indexedEntry.value) : Integer.valueOf(indexedEntry.index);
                    int indexOf = map.indexOf(key);
                    // A negative indexOf means the key is absent; its bitwise complement is the
                    // slot where the key belongs.
                    if ((indexOf < 0 ? 1 : 0) != 0) {
                        existing = null;
                    } else {
                        existing = map.values[indexOf];
                    }
                    if (existing != null) {
                        // The first entry for a key is stored bare; the second turns the slot into
                        // an ItemList of both, and later ones are appended to that list.
                        if (existing instanceof ItemList) {
                            ItemList list = (ItemList) existing;
                            list.add(grouped);
                            grouped = list;
                        } else {
                            Object[] emptyArray = ArrayUtils.EMPTY;
                            ItemList list = new ItemList(2);
                            list.add(existing);
                            list.add(grouped);
                            grouped = list;
                        }
                    }
                    // For a new key, indexOf is flipped back to the insertion slot, e.g. -3
                    // becomes 2.
                    if ((indexOf < 0 ? 1 : 0) != 0) {
                        indexOf = ~indexOf;
                        map.keys[indexOf] = key;
                        map.values[indexOf] = grouped;
                    } else {
                        map.values[indexOf] = grouped;
                    }
                }
                return new GroupedEntries(map);
*/
// Piece: ViewFactory cases (kinds 5, 6, 7, 8), constructed by no line of the tree; waits in src/pending/java.
/*
            case 5:
                return new ProgramsViewHolderFactory((EPGProgramsFragment) obj);
            case 6:
                return new SideMenuPresenter((SideMenuDialog) obj);
            case 7:
                SubscriptionMoreContentFragment fragment = (SubscriptionMoreContentFragment) obj;
                // Reading the lazy value here builds the presenter selector on first use if it has
                // not been built yet.
                androidx.leanback.widget.ClassPresenterSelector presenterSelector = (androidx.leanback.widget.ClassPresenterSelector) ((Lazy) fragment.contentPresenterSelector).getValue();
                return new MoreContentAdapter(fragment, presenterSelector);
            case 8:
                return new EpgFocusFinder((EPGChannelsFragment) obj);
*/
// Piece: ViewFactory cases (kinds 11, 12), constructed by no line of the tree; waits in src/pending/java.
/*
            case 11:
                BaseBundle arguments = ((UnsubscribeFaqDialog) obj).arguments;
                // A missing arguments bundle counts as false, the same default getBoolean uses for
                // an absent key.
                return arguments != null ? arguments.getBoolean("is_upa_user") : defaultValue;
            case 12:
                return new PeltaVioFilterPresenter((PeltaVioFiltersFragment) obj);
*/
// Piece: ViewFactory cases (kinds 14, 15 and the default), constructed by no line of the tree; waits in src/pending/java.
/*
            case 14: {
                DetailsView detailsView = (DetailsView) obj;
                // missingId always holds the view being looked up, so the throw after the checks
                // names the first one that was not found.
                int missingId = R.id.additionalInfoLayout;
                View additionalInfoLayout = ViewUtils.findChildViewById(R.id.additionalInfoLayout, detailsView);
                if (additionalInfoLayout != null) {
                    // every child of the additional info block is required
                    int missingChildId;
                    if ((TextView) ViewUtils.findChildViewById(R.id.audioTrackDesc, additionalInfoLayout) == null) {
                        missingChildId = R.id.audioTrackDesc;
                    } else if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.audioTrackIcon, additionalInfoLayout) == null) {
                        missingChildId = R.id.audioTrackIcon;
                    } else if ((TextView) ViewUtils.findChildViewById(R.id.audioTrackTitle, additionalInfoLayout) == null) {
                        missingChildId = R.id.audioTrackTitle;
                    } else if ((TextView) ViewUtils.findChildViewById(R.id.availableDevicesDesc, additionalInfoLayout) == null) {
                        missingChildId = R.id.availableDevicesDesc;
                    } else if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.availableDevicesIcon, additionalInfoLayout) == null) {
                        missingChildId = R.id.availableDevicesIcon;
                    } else if ((TextView) ViewUtils.findChildViewById(R.id.availableDevicesTitle, additionalInfoLayout) == null) {
                        missingChildId = R.id.availableDevicesTitle;
                    } else if ((TextView) ViewUtils.findChildViewById(R.id.captionsDesc, additionalInfoLayout) == null) {
                        missingChildId = R.id.captionsDesc;
                    } else if ((AppCompatImageView) ViewUtils.findChildViewById(R.id.captionsIcon, additionalInfoLayout) == null) {
                        missingChildId = R.id.captionsIcon;
                    } else if ((TextView) ViewUtils.findChildViewById(R.id.captionsTitle, additionalInfoLayout) == null) {
                        missingChildId = R.id.captionsTitle;
                    } else {
                        missingChildId = 0;
                    }
                    // Zero means every child was found; real resource ids are never zero.
                    if (missingChildId != 0) {
                        String resourceName = additionalInfoLayout.getResources().getResourceName(missingChildId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) additionalInfoLayout;
                    missingId = R.id.galleryAssetTitle;
                    if ((TextView) ViewUtils.findChildViewById(R.id.galleryAssetTitle, detailsView) != null) {
                        missingId = R.id.plotView;
                        EllipsisTextView plotView = (EllipsisTextView) ViewUtils.findChildViewById(R.id.plotView, detailsView);
                        if (plotView != null) {
                            missingId = R.id.subscriptionSubtitleView;
                            View subtitleView = ViewUtils.findChildViewById(R.id.subscriptionSubtitleView, detailsView);
                            if (subtitleView != null) {
                                // The result is not kept; binding fails here if the subtitle view
                                // lacks its own required children.
                                SubscriptionSubtitleBinding.bind(subtitleView);
                                missingId = R.id.vod_actions;
                                View actionsView = ViewUtils.findChildViewById(R.id.vod_actions, detailsView);
                                if (actionsView != null) {
                                    AppCompatButton button = (AppCompatButton) actionsView;
                                    // The same button is passed for both slots of the dual
                                    // binding.
                                    return new ScreenBinding(detailsView, plotView, new DualButtonBinding(button, button, 0));
                                }
                            }
                        }
                    }
                }
                // Reached whenever any required view is absent, including additionalInfoLayout
                // itself.
                String resourceName = detailsView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 15:
                return new EpgDayViewHolderFactory((EPGDaysProgramFragment) obj);
            default:
                return new ContentGroupPresenterFactory((EPGContentGroupsFragment) obj);
*/
