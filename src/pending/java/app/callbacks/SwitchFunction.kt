package app.callbacks

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.media.MediaDrm
 import app.backfill.ChannelList
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import okhttp3.Response
 import com.lordeLio.dto.assets.TvEpisode
 import com.lordeLio.dto.assets.TvShow
 import com.lordeLio.dto.assets.Vod
 import com.google.android.gms.internal.measurement.e4_2
 import com.google.android.gms.internal.measurement.w3_2
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemDescription
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.MenuItemInfo
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
 import app.subscription.payment.BaseSubscriptionViewModel as SubscriptionViewModel
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.payment.core.methods.PaymentMethodsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsFragment
 import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState
 import com.ixdezo.android.domain.exception.Failure
*/
// Piece: imports only the fenced kinds use; its one constructor sits in AssetTrailerCache.fetchTrailerUrl, and no line of the tree constructs an AssetTrailerCache. Waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.Trailer
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.info.AssetAdditionalInfo
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.content.ContentGroup
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.login.User
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.cache.SwitchProfileData
 import com.ixdezo.tv.ui.auth.logout.LogoutViewModel
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.search.usecase.ObserveHistoryUseCase
 import dh0.PromotionEntity
 import landing.isLanding
 import app.formatting.findProgramsFragment
 import app.formatting.findDaysFragment
 import app.epg.ui.EPGGridFragment as EpgGridFragment
 import io.reactivex.internal.disposables.DisposableHelper
 import mapper.mapList
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.measurement.StoredDataLoader
 import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.sqlite.SQLiteConnection as DatabaseConnection
 import sl0.ProfileSwitchInteractor
 import t1.StateReadObserver
 import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
 import u.OfferItem
 import app.search.history.SearchHistorySource
 import uk0.ResolutionComparator
 import ut.PromotionsLoader
 import v9.SearchHistoryObserver
 import app.subscription4.AssetPreviewLoader
 import app.subscription4.HorizontalMenuMapper
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import w10.ContentGroupSelection
 import w10.ContentGroupsController
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.database.adapter.AssetDaoImpl2
*/
// Piece: imports only the fenced kinds use; its one constructor sits in AssetTrailerCache.fetchTrailerUrl, and no line of the tree constructs an AssetTrailerCache. Waits in src/pending/java.
/*
 import app.cache.trailer.AssetTrailerCache as TrailerUrlLoader
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import xe0.ObserverHolder
 import kotlin.collections.AbstractCollection as BaseCollection
 import kotlin.collections.AbstractMap as BaseMap
 import java.io.File
 import java.io.FileOutputStream
 import java.io.InputStream
import androidx.lifecycle.map
*/
// Piece: MediaDrm constructor (kind 19), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Builds the MediaDrm property formatter (kind 19); the collector argument is not stored.
     */
    constructor(collector: app.drm.DrmInfoCollector, drm: MediaDrm) : this(drm, 19)
*/
// Piece: kinds 0 to 8, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val preview = target as ChannelBasePreview.ChannelPreview
                val error = input as Throwable
                timber.log.Timber.e(error, "Error updateChannelItemInfo for ${preview.id}")
                Unit
            }
            1 -> {
                val file = target as File
                val response = input as Response
                val raw = response.body!!
                // Each use block closes its resource even when copying throws; the file is
                // overwritten and returned.
                raw.use { body ->
                    val stream: InputStream = body.byteStream()
                    stream.use { inputStream ->
                        val output = FileOutputStream(file)
                        output.use { fileOutputStream ->
                            inputStream.copyTo(fileOutputStream)
                        }
                    }
                }
                file
            }
            2 -> {
                val observer = target as StateReadObserver
                // Reads are recorded under the observer lock because the read map and its current
                // scope are shared state.
                synchronized(observer.lock) {
                    val readMap = observer.currentMap!!
                    val scope = readMap.currentScope!!
                    val token = readMap.currentToken
                    val scopeReads = readMap.currentScopeReads
                        ?: OfferItem().also {
                            readMap.currentScopeReads = it
                            readMap.scopeToValues.set(scope, it)
                        }
                    readMap.recordRead(input, token, scope, scopeReads)
                }
                Unit
            }
            3 -> {
                val viewModel = target as LogoutViewModel
                val error = input as Throwable
                viewModel.handleError(error)
                viewModel.logoutInProgress.postValue(false)
                Unit
            }
            4 -> {
                (target as u0.ValueConsumer).accept(input as j3.ConsumedValue)
                Unit
            }
            5 -> {
                (target as app.dispatch8.BooleanCallback).invoke(input as Boolean)
                Unit
            }
            6 -> {
                val source = target as SearchHistorySource
                val list = input as List<*>
                source.historyMapper.mapList(list)
            }
            7 -> {
                val fragment = target as EPGContentGroupsFragment
                val failure = input as Failure
                fragment.errorHandler.handle(fragment.requireContext(), failure)
                Unit
            }
            8 -> {
                val menuMapper = target as HorizontalMenuMapper
                val contentAreas = input as List<ContentArea>
                val menuItemMapper = menuMapper.menuItemMapper
                if (contentAreas.isEmpty()) {
                    HorizontalMenuRowPreview.HorizontalMenuAreasPreview(emptyList())
                } else {
                    val horizontalMenuItems = ArrayList<ContentArea>()
                    horizontalMenuItems.addAll(contentAreas)
                    // Synthetic areas from the provider are appended only when the response
                    // carries none, so they are never duplicated.
                    if (contentAreas.none { it.type == ContentArea.Type.SYNTHETIC }) {
                        horizontalMenuItems.addAll(menuMapper.syntheticAreasProvider.getAreas())
                    }

                    val preparedItems = ArrayList<MenuItemPreview>()
                    for (item in horizontalMenuItems) {
                        preparedItems.addAll(menuItemMapper.map(item, true))
                    }

                    val filteredItems = ArrayList<HorizontalMenuPreview.MenuPreview>()
                    var searchItem: HorizontalMenuPreview.MenuPreview? = null
                    var promoItem: HorizontalMenuPreview.MenuPreview? = null
                    var myVideoItem: HorizontalMenuPreview.MenuPreview? = null
                    var profileAnonymousItem: HorizontalMenuPreview.MenuPreview? = null

                    for (previewItem in preparedItems) {
                        val contentArea = previewItem.contentArea
                        // Synthetic and search areas get a fixed icon and a localized description;
                        // every other area uses its own label and -1 as the icon.
                        val menuItemInfo = if (contentArea.type == ContentArea.Type.SYNTHETIC || contentArea.isSearch) {
                            // icon is chosen by the ordinal of the area's menu type
                            val newResId = when (ContentAreaUtils.menuTypeOf(contentArea).ordinal) {
                                4 -> R.drawable.selector_menu_icon_promo_code
                                12 -> R.drawable.selector_menu_icon_my_video
                                6 -> R.drawable.ic_menu_settings
                                7 -> R.drawable.selector_menu_icon_search
                                else -> R.drawable.ic_menu_movie
                            }
                            // Prefers the 16:9 image, then the generic one, then an empty string.
                            val image = contentArea.image16x9 ?: contentArea.image ?: ""

                            val productLocalizationProvider = menuItemMapper.localizationProvider

                            val menuItemDescription = when (contentArea.areaId.uppercase()) {
                                "SEARCH" -> {
                                    MenuItemDescription(
                                        productLocalizationProvider.getString(R.string.search_menu_item_descr_title),
                                        "",
                                    )
                                }
                                "PROFILE_ANONYMOUS" -> {
                                    MenuItemDescription(
                                        productLocalizationProvider.getString(R.string.login_menu_item_descr_title),
                                        productLocalizationProvider.getString(R.string.login_menu_item_descr_subtitle),
                                    )
                                }
                                "PROMO_CODE" -> {
                                    MenuItemDescription(
                                        productLocalizationProvider.getString(R.string.promocode_menu_item_descr_title),
                                        productLocalizationProvider.getString(R.string.promocode_menu_item_descr_subtitle),
                                    )
                                }
                                "MY_AREA",
                                "MYVIDEO_KIDS" ->
                                    MenuItemDescription(
                                        productLocalizationProvider.getString(R.string.my_video_menu_item_descr_title),
                                        productLocalizationProvider.getString(R.string.my_video_menu_item_descr_subtitle),
                                    )
                                else -> MenuItemDescription("", "")
                            }

                            MenuItemInfo(
                                menuItemDescription,
                                image,
                                newResId,
                            )
                        } else {
                            MenuItemInfo(
                                MenuItemDescription(
                                    contentArea.label,
                                ),
                                contentArea.image16x9 ?: contentArea.image ?: "",
                                -1,
                            )
                        }

                        // Special items are held aside and placed before the divider; only plain
                        // menu previews that are not landing areas go after it.
                        if (previewItem is MenuItemPreview.AnonymousProfilePreview) {
                            profileAnonymousItem = HorizontalMenuPreview.MenuPreview(
                                previewItem,
                                MenuItemInfo(
                                    menuItemInfo.itemDescription,
                                    menuItemInfo.bgImage,
                                    R.drawable.selector_menu_icon_login,
                                ),
                                previewItem.id,
                            )
                        } else if (previewItem is MenuItemPreview.ContentAreaWithIconPreview) {
                            val contentArea3 = previewItem.contentArea
                            when {
                                contentArea3.isSearch -> {
                                    searchItem = HorizontalMenuPreview.MenuPreview(
                                        previewItem,
                                        menuItemInfo,
                                        previewItem.id,
                                    )
                                }
                                contentArea3.isMyArea -> {
                                    myVideoItem = HorizontalMenuPreview.MenuPreview(
                                        previewItem,
                                        menuItemInfo,
                                        previewItem.id,
                                    )
                                }
                                contentArea3.isPromoCode -> {
                                    promoItem = HorizontalMenuPreview.MenuPreview(
                                        previewItem,
                                        menuItemInfo,
                                        previewItem.id,
                                    )
                                }
                            }
                        } else if (previewItem is MenuItemPreview.MenuPreview) {
                            val contentArea4 = previewItem.contentArea
                            if (!contentArea4.isLanding()) {
                                val menuPreview: MenuItemPreview.MenuPreview = MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
                                    previewItem.contentArea,
                                    false,
                                    previewItem.contentArea.label,
                                )
                                filteredItems.add(HorizontalMenuPreview.MenuPreview(
                                    menuPreview,
                                    menuItemInfo,
                                    menuPreview.id,
                                ))
                            }
                        }
                    }
                    val listWithDivider = ArrayList<HorizontalMenuPreview>()
                    // An anonymous profile shows login, promo code and my video; otherwise search
                    // and my video are shown and the promo item is dropped.
                    if (profileAnonymousItem != null) {
                        listWithDivider.add(profileAnonymousItem)
                        if (promoItem != null) {
                            listWithDivider.add(promoItem)
                        }
                        if (myVideoItem != null) {
                            listWithDivider.add(myVideoItem)
                        }
                    } else {
                        if (searchItem != null) {
                            listWithDivider.add(searchItem)
                        }
                        if (myVideoItem != null) {
                            listWithDivider.add(myVideoItem)
                        }
                    }
                    // The divider is added even when no special item precedes it.
                    listWithDivider.add(HorizontalMenuPreview.DividerPreview)
                    listWithDivider.addAll(filteredItems)
                    HorizontalMenuRowPreview.HorizontalMenuAreasPreview(
                        listWithDivider,
                    )
                }
            }
*/
// Piece: kinds 10 to 12, constructed by no line of the tree; waits in src/pending/java.
/*
            10 -> {
                val loader = target as AssetPreviewLoader
                val previewMapper = loader.previewMapper
                val pair = input as Pair<*, *>
                val additionalInfo = pair.second as AssetAdditionalInfo
                val asset = pair.first as Vod
                when (asset) {
                    is TvEpisode -> {
                        val episode = asset
                        ResultSingle.just(
                            previewMapper.mapAsset(
                                episode,
                                episode.id,
                                episode.name,
                                episode.providerExternalId,
                                additionalInfo,
                            )
                        )
                    }
                    is TvShow -> {
                        val show = asset
                        val season = (
                                show.seasons.firstOrNull {
                                    it.number == show.lastViewed.seasonNumber
                                } ?: show.seasons.first()
                            )
                        val contentPositionSec = show.lastViewed.episodeNumber ?: 0
                        // Requests one episode starting at the zero-based index before the last
                        // viewed episode number, so episode 3 asks for offset 2; a missing or zero
                        // number is clamped to offset 0.
                        loader.assetRepository.getTvShowSeason(show.id, season.number, maxOf(contentPositionSec - 1, 0), 1)
                            .map { list -> previewMapper.mapAsset(list.last(), show, additionalInfo) }
                    }
                    else -> {
                        ResultSingle.just(
                            previewMapper.mapAsset(
                                asset,
                                asset.id,
                                asset.name,
                                asset.providerExternalId,
                                additionalInfo,
                            )
                        )
                    }
                }
            }
            11 -> {
                val interactor = target as ProfileSwitchInteractor
                val user = input as User
                val log = timber.log.Timber.Forest
                log.tag("CHILD_PROFILE")
                log.d("new User set = ${user.firstName}/${user.id}/isAdmin=${user.isAdmin}/isOtpAuth=${user.isOtpAuth}")
                interactor.assetCache.clear()
                // The asset cache is cleared before the switch event is emitted and the user is
                // stored, so listeners never see assets cached for the previous profile.
                interactor.profileEvents.subject.onNext(SwitchProfileData.SwitchProfile(user))
                interactor.userRepository.setUser(user)
                ResultSingle.just(user)
            }
            12 -> {
                val loader = target as PromotionsLoader
                val promoList = input as List<PromotionEntity>
                // Promotions are sorted before mapping so previews keep a stable order.
                val orientationComparator = ResolutionComparator(3)
                loader.previewMapper.toPromotionPreviews(promoList.sortedWith(orientationComparator))
            }
*/
// Piece: kinds 14 to 16, constructed by no line of the tree; waits in src/pending/java.
/*
            14 -> {
                val textFieldSelectionManager = target as androidx.compose.foundation.text.selection.MouseSelectionObserver
                val change = input as PointerChange
                val wordSelection = change.position
                // The text field's mouse observer extends the selection to the drag position only
                // when it is enabled, the text is not empty and a layout result exists; the pointer
                // change is consumed only if it was handled.
                val handled = textFieldSelectionManager.onExtendDrag(wordSelection)
                if (handled) {
                    change.consume()
                }
                Unit
            }
            15 -> {
                val controller = target as ContentGroupsController
                val selection = input as ContentGroupSelection
                val listener = controller.listener
                val contentGroup = selection.contentGroup
                val fragment = listener as EPGContentGroupsFragment
                // Clears the remembered group before reloading so the new selection is not
                // overridden by the old one.
                fragment.viewModel.selectedContentGroupId = null

                val tab = fragment.getCallbackHost()
                if (tab != null) {
                    val fragmentGrids = (tab as EpgGridFragment).findProgramsFragment()

                    val epgViewModel = fragmentGrids.viewModel
                    val epgProgramDatesObserver = epgViewModel.programsObserver
                    // Both program subscriptions are disposed and their references nulled before
                    // reload, so results for the old group cannot arrive after the switch.
                    if (epgProgramDatesObserver != null) {
                        DisposableHelper.dispose(epgProgramDatesObserver)
                    }
                    epgViewModel.programsObserver = null
                    epgViewModel.datesDisposables.f()
                    val epgProgramsContentObserver = epgViewModel.programsObserver
                    if (epgProgramsContentObserver != null) {
                        DisposableHelper.dispose(epgProgramsContentObserver)
                    }
                    epgViewModel.programsObserver = null
                    epgViewModel.programsDisposables.f()
                    // Resetting lastChannelId makes the next channel request load rather than be
                    // skipped as unchanged.
                    epgViewModel.lastChannelId = ""

                    // Reload is skipped while a load is already running to avoid a second
                    // concurrent request.
                    if (epgViewModel.mutableLoadingState.value !is LoadingState.Loading) {
                        epgViewModel.reload()
                    }
                    val epgProgramsDateFragmentInCurrentTab = fragmentGrids.getCallbackHost()
                    if (epgProgramsDateFragmentInCurrentTab != null) {
                        epgProgramsDateFragmentInCurrentTab.findDaysFragment().adapter.submitList(emptyList())
                    }
                }
                val tabGrid = fragment.getCallbackHost()
                if (tabGrid != null) {
                    val request = fragment.contentGroupPreviews
                    (tabGrid as EpgGridFragment).requestChannelsForContentGroup(contentGroup.groupId, request)
                }
                // Marked selected only after the channels for the new group are requested.
                controller.groupSelected = true
                Unit
            }
            16 -> {
                val dao = target as AssetDaoImpl2
                val connection = input as DatabaseConnection
                // Returns only the first WATCH_LIST row, or null when none exists; the statement
                // is closed in finally on every path.
                val statement = connection.prepare("SELECT * FROM content_group WHERE type=?")
                try {
                    statement.bindText(1, "WATCH_LIST")
                    val indexUid: Int = w3_2.p(statement, "uuid")
                    val indexContentAreaId: Int = w3_2.p(statement, "content_area_uuid")
                    val indexName: Int = w3_2.p(statement, "name")
                    val indexType: Int = w3_2.p(statement, "type")
                    val indexAppearanceType: Int = w3_2.p(statement, "appearance_type")
                    val indexImageAspectRatio: Int = w3_2.p(statement, "image_aspect_ratio")
                    val indexIsPinProtected: Int = w3_2.p(statement, "is_pin_protected")
                    val indexIndexInResponse: Int = w3_2.p(statement, "response_index")
                    val indexProvider: Int = w3_2.p(statement, "provider")
                    val indexPlayTrailer: Int = w3_2.p(statement, "play_trailer")
                    val indexRealUid: Int = w3_2.p(statement, "real_uuid")
                    val indexDisplayName: Int = w3_2.p(statement, "displayName")
                    val indexOnboarding: Int = w3_2.p(statement, "onboarding")
                    val indexPosterTitle: Int = w3_2.p(statement, "posterTitle")
                    val indexPosterDescription: Int = w3_2.p(statement, "posterDescription")
                    val indexGroupDescription: Int = w3_2.p(statement, "contentGroupDesc")
                    val indexLinkBackgroundPage: Int = w3_2.p(statement, "linkBackgroundPage")
                    val indexRedirectItem: Int = w3_2.p(statement, "redirect_item")
                    val indexFilters: Int = w3_2.p(statement, "filtres")
                    val indexTableView: Int = w3_2.p(statement, "table_view")
                    var item: ContentGroup? = null
                    if (statement.step()) {
                        item = ContentGroup()
                        item.uuid = statement.getText(indexUid)
                        item.contentAreaId = (
                            if (statement.isNull(indexContentAreaId)) null
                            else statement.getText(
                                indexContentAreaId,
                            )
                        )
                        item.name = statement.getText(indexName)
                        item.type = (
                            dao.__nameTypeConverter.toType(statement.getText(indexType))
                        )
                        item.appearanceType = (
                            with(AssetDaoImpl2) {
                                statement.getText(indexAppearanceType).toAppearanceType()
                            }
                        )
                        item.imageAspectRatio = (
                            dao.__imageAspectRatioTypeConverter.toType(
                                statement.getText(indexImageAspectRatio),
                            )
                        )
                        // Nullable integer columns map to null; non-zero means true, zero means
                        // false.
                        item.pinProtected = (
                            if (statement.isNull(
                                    indexIsPinProtected,
                                )
                            ) null
                            else statement.getLong(indexIsPinProtected).toInt() != 0
                        )
                        item.indexInResponse = (
                            statement.getLong(
                                indexIndexInResponse,
                            ).toInt()
                        )
                        item.provider = (
                            if (statement.isNull(
                                    indexProvider,
                                )
                            ) null
                            else statement.getText(
                                indexProvider,
                            )
                        )
                        item.playTrailer = (
                            if (statement.isNull(
                                    indexPlayTrailer,
                                )
                            ) null
                            else statement.getLong(indexPlayTrailer).toInt() != 0
                        )
                        item.realUuid = statement.getText(indexRealUid)
                        // These flags are read as non-null, so a NULL column is read as a number.
                        item.displayName = statement.getLong(indexDisplayName).toInt() != 0
                        item.onboarding = statement.getLong(indexOnboarding).toInt() != 0
                        item.posterTitle = statement.getText(indexPosterTitle)
                        item.posterDescription = statement.getText(indexPosterDescription)
                        item.groupDescription = (
                            if (statement.isNull(
                                    indexGroupDescription,
                                )
                            ) null
                            else statement.getText(
                                indexGroupDescription,
                            )
                        )
                        item.linkBackgroundPage = (
                            if (statement.isNull(
                                    indexLinkBackgroundPage,
                                )
                            ) null
                            else statement.getText(
                                indexLinkBackgroundPage,
                            )
                        )
                        val redirectItem = if (statement.isNull(indexRedirectItem)) null
                        else statement.getText(indexRedirectItem)
                        item.redirectItem = (
                            if (redirectItem == null) null
                            else dao.__redirectContentItemConverter.toType(redirectItem)
                        )
                        val filters = if (statement.isNull(indexFilters)) null
                        else statement.getText(indexFilters)
                        item.filters = (
                            if (filters == null) null
                            else dao.__filterContentGroupConverter.toType(filters)
                        )
                        item.isTableView = (
                            statement.getLong(
                                indexTableView,
                            ).toInt() != 0
                        )
                    }
                    item
                } finally {
                    statement.close()
                }
            }
*/
// Piece: trailer URL loader (kind 17); its one constructor sits in AssetTrailerCache.fetchTrailerUrl, and no line of the tree constructs an AssetTrailerCache. Waits in src/pending/java.
/*
            17 -> {
                val loader = target as TrailerUrlLoader
                val trailer = input as Trailer
                val url = trailer.url
                // A trailer without a URL resolves to an empty string instead of an error.
                if (url != null) loader.scheduler.loadSource(url) else ResultSingle.just("")
            }
*/
// Piece: kinds 19, 20 and the default kind, constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> {
                val drm = target as MediaDrm
                val property = input as String
                "$property=${runCatching {
                    drm.getPropertyString(property)
                }.getOrNull() ?: "n/a"}"
            }
            20 -> {
                (target as SubscriptionViewModel).handleError(input as Throwable)
                Unit
            }
            21 -> {
                val vod = target as Vod
                val additionalInfo = input as AssetAdditionalInfo
                ResultSingle.just(Pair(vod, additionalInfo))
            }
            22 -> {
                val fragment = target as PaymentMethodsFragment
                val methods = input as List<*>
                fragment.composeView.setContent(
                    androidx.compose.runtime.internal.a_2(
                        w0.ContentLambda(
                            2,
                            methods,
                            fragment,
                        ),
                        -2068145021,
                        true,
                    )
                )
                Unit
            }
            23 -> {
                val callback = target as Function2<Any?, Any?, Any?>
                val converter = x.Converters.converter
                val frame = input as x.AnimationFrame
                callback.invoke(
                    (frame.state as androidx.compose.runtime.MutableState<*>).value,
                    converter.fromVector.invoke(frame.vector),
                )
                Unit
            }
            24 -> {
                j0.DisposeAction(
                    target as x.AnimationHolder,
                    9,
                )
            }
            25 -> {
                val loader = target as StoredDataLoader
                val storedData = input as ChannelList
                // Falls back to the default source when the stored list has no channels.
                storedData.value?.let {
                    ResultSingle.just(it)
                } ?: ResultSingle.just((loader.defaultSource as app.backfill.DefaultDataSource).load())
            }
            26 -> {
                val historyObserver = target as SearchHistoryObserver
                val size = input as Int
                // An empty history is reported as NoHistoryError; otherwise the latest 10 entries
                // are observed, using -1 as the user id when none is set.
                if (size == 0) ResultSingle.error(ObserveHistoryUseCase.NoHistoryError()) else {
                    val searchHistorySource = historyObserver.historySource as SearchHistorySource
                    ResultSingle.just(
                        searchHistorySource.localSource.observeHistory(
                            searchHistorySource.userId() ?: "-1", 10,
                        ).map(
                            SwitchFunction(searchHistorySource, 6),
                        ),
                    )
                }
            }
            27 -> {
                val holder = target as ObserverHolder
                // The observer reference is dropped only when input is true.
                if (input as Boolean) {
                    holder.observer = null
                }
                Unit
            }
            28 -> {
                val collection = target as BaseCollection<*>
                // Prints a self-reference as a placeholder so a collection that contains itself
                // does not recurse forever in toString.
                if (input === collection) "(this Collection)" else input.toString()
            }
            else -> {
                val map = target as BaseMap<*, *>
                val entry = input as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                "${if (key === map) "(this Map)" else key.toString()}=${if (value !== map) value.toString() else "(this Map)"}"
            }
*/
