/*
 * Builds one content area row by starting six independent RxJava sources for an area and combining
 * their results in one zip. The sources are promo zone items, banners, content groups, the filter
 * menu, the PIN check and the area line-ups. Each source falls back to a fixed value when its
 * feature does not apply. The interactor's createContentAreaRow makes the row once all six have
 * emitted.
 */
package com.ixdezo.tv.domain.grid

import interactor.GetContentGroupsInteractor
import app.presentation.getAreaType
import app.presentation.hasNoFilters
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.config.firebase.model.lite_mode.ContentAreaPageConfig
import com.ixdezo.tv.cache.CacheSettings
import com.brimetec.domain.model.ContentAreaConfig
import content.landing.isGridDpgArea
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import kotlinx.coroutines.rx2.rxSingle
import o90.LoadGridContentInteractor
import app.content.request.GetAreasRequest
import com.ixdezo.android.data.cache.policy.CachePolicy as CacheParams

class ContentAreaRowMapper(
    private val repositories: LoadGridContentInteractor,
    private val config: ContentAreaConfig,
    private val assetStore: GetContentGroupsInteractor,
    private val promoZoneEnabled: Boolean
) : (ContentArea) -> Single<*> {

    override fun invoke(cArea: ContentArea): Single<*> {
        // This is empty when the promo zone feature is off or the area has no promo zone id; a
        // null id is treated as empty.
        val promoZone: Single<out List<Any>> =
            if (promoZoneEnabled) {
                val promoZoneId = cArea.promoZoneId.orEmpty()
                if (promoZoneId.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    repositories.promoZoneRepository
                        .getPromoZoneItems(promoZoneId)
                }
            } else {
                Single.just(emptyList())
            }

        // Wrapped as a Single so it can join the zip; ZipContentFetch chooses its own dispatcher.
        val deferredBanners = rxSingle { ZipContentFetch(repositories, cArea).run() }

        val liveAssets = assetStore
            .getContentGroups(cArea.areaId)

        val filtersInteractor = repositories.filtersInteractor
        val filter = filtersInteractor.filtersRepository
        // Areas without a uuid, filterless areas, grid DPG areas and sport areas show no filters
        val quickFiltersAndMenu: Single<out HorizontalMenuRowPreview> =
            if (cArea.uuid.isEmpty() || hasNoFilters(cArea) || isGridDpgArea(cArea) ||
                getAreaType(cArea) == "SPORT"
            ) {
                // A placeholder with no filters; the true flag marks this no-filters case, while
                // the loaded branch passes false.
                Single.just(HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(emptyList(), true))
            } else {
                val uuid = cArea.uuid
                val contentAreaPageConfig: ContentAreaPageConfig? =
                    filtersInteractor.liteModeConfigProvider.getConfig().contentAreaPageConfig
                // Full filters are fetched only when the remote lite-mode config enables them; a
                // missing config counts as disabled.
                val filtersForContentArea =
                    if (contentAreaPageConfig?.filtersConfig?.enabled == true) {
                        filter.getFiltersForContentArea(uuid)
                    } else {
                        Single.just(emptyList())
                    }

                val quickFilter = filter.getQuickFilterForContentArea(cArea.uuid)

                // Waits for both filter sources, then lets the interactor merge them for this area
                // before the result is wrapped.
                Single.zip(
                    filtersForContentArea,
                    quickFilter,
                    BiFunction { filters, quick -> filtersInteractor.mergeFilters(cArea, filters, quick) }
                ).map { filters -> HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(filters, false) }
            }

        // True means the row may be shown: unprotected areas pass, and protected areas ask the API
        // only for a signed-in user and otherwise report false.
        val pinChecked: Single<Boolean> = when (cArea.pinProtected) {
            true -> {
                val info = repositories.pinCodeInteractor
                when (info.authRepository.isAuth()) {
                    true -> info.pinCodeRepository.api.requestCheckPinCodeStatus()
                    else -> Single.just(false)
                }
            }
            else -> Single.just(true)
        }

        // Only grid DPG areas load line-ups, using a time-checked cache set by
        // CacheSettings.GET_AREAS; other areas get an empty areas menu.
        val areas: Single<out HorizontalMenuRowPreview> =
            if (isGridDpgArea(cArea)) {
                val areasInteractor = repositories.areasInteractor
                areasInteractor.areasRepository
                    .getLineUps(
                        GetAreasRequest(),
                        CacheParams(CachePolicy.Type.TIME_CHECK, CacheSettings.GET_AREAS)
                    )
                    .map { lineUps -> areasInteractor.toAreasPreview(lineUps) }
            } else Single.just(
                HorizontalMenuRowPreview.HorizontalMenuAreasPreview(emptyList())
            )

        // Any failing source fails the whole row, because zip emits only when all six succeed; the
        // lambda parameters follow the order of the sources.
        return Single.zip(
            deferredBanners,
            liveAssets,
            promoZone,
            quickFiltersAndMenu,
            pinChecked,
            areas,
            Function6 { banners, groups, promoZoneItems, filters, isPinChecked, menuAreas ->
                repositories.createContentAreaRow(
                    config,
                    banners,
                    groups,
                    promoZoneItems,
                    filters,
                    isPinChecked,
                    menuAreas
                )
            }
        )
    }
}
