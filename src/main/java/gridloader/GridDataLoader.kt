package gridloader

import app.asset2.AssetPreviewMapper
import app.cache.asset.AssetCache
import app.live.epg2.LiveRepository
import com.brimetec.data.network.wildfire.WFSession
import com.brimetec.data.network.wildfire.mapper.asset.AssetResponseMapper
import com.brimetec.domain.model.ContentAreaConfig
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.lordeLio.dto.assets.Vod
import interactor.GetContentGroupsInteractor
import io.reactivex.Observable
import io.reactivex.Single
import mapper.mapList
import selsalix.AssetTrailerHolder

/**
 * Loads a grid's rows: the area's content groups, each with the previews of its first page.
 * [assetRepository] is the content cache whose content API gives the compilations (and the area
 * the grid asks for again); [liveRepository] gives the channels' programmes for now.
 */
class GridDataLoader(
    val assetRepository: AssetCache,
    private val session: WFSession,
    private val previewMapper: AssetPreviewMapper,
    private val assetMapper: AssetResponseMapper,
    private val liveRepository: LiveRepository,
) {

    /**
     * The area's groups in the server's order, each with its previews. Compilation groups show
     * their quick filters; every other group its first page of assets, mapped as security-mode
     * previews unless [isSecurityModeDisabled]. [config] is not read here.
     */
    fun loadContentGroups(
        area: ContentArea,
        config: ContentAreaConfig,
        interactor: GetContentGroupsInteractor,
        isSecurityModeDisabled: Boolean,
    ): Single<Map<ContentGroup, List<WidgetPreview>>> =
        interactor.getContentGroups(area.areaId)
            .flatMapObservable { groups -> Observable.fromIterable(groups) }
            .concatMapSingle { group -> loadGroup(group, isSecurityModeDisabled) }
            .toList()
            .map { rows -> rows.toMap(LinkedHashMap()) }

    private fun loadGroup(
        group: ContentGroup,
        isSecurityModeDisabled: Boolean,
    ): Single<Pair<ContentGroup, List<WidgetPreview>>> =
        if (group.type == ContentGroup.Type.COMPILATIONS) {
            // As QuickFilterPreviewLoader maps them: two filters or fewer give an empty row.
            assetRepository.contentApi.getCompilationsForContentGroup(group.uuid).map<Pair<ContentGroup, List<WidgetPreview>>> { filters ->
                val previews = if (filters.size > 2) {
                    filters.map { filter ->
                        CompilationGridPreview(
                            filter, group.imageAspectRatio, group.type, group.uuid, filter.id, filter.displayName
                        )
                    }
                } else {
                    emptyList()
                }
                Pair(group, previews)
            }
        } else {
            val requestType = if (isSecurityModeDisabled) group.type else ContentGroup.Type.SECURITY_MODE
            session.getAssetsContentGroupByGroupId(group.uuid, 0, GROUP_PAGE_LIMIT).map<Pair<ContentGroup, List<WidgetPreview>>> { response ->
                val body = response.body()
                // The group keeps its page's assets too, as the session's mapped groups do (the
                // grid's background falls back to the first one's images).
                group.assets = assetMapper.mapList(body?.getAssetList())
                val previews = previewMapper.mapContentGroupPreviews(
                    body?.getAssetList(),
                    body?.redirectItem,
                    group.provider,
                    group.uuid,
                    group.type,
                    requestType,
                    group.onboarding
                )
                Pair(group, previews.filterIsInstance<WidgetPreview>())
            }.flatMap { (group, previews) -> withPrograms(previews).map { group to it } }
        }

    /**
     * A further page of [group]'s row from [offset], mapped as its first page is: as security-mode
     * previews unless [isSecurityModeDisabled].
     */
    fun loadGroupPage(group: ContentGroup, offset: Int, limit: Int, isSecurityModeDisabled: Boolean): Single<List<WidgetPreview>> =
        session.getAssetsContentGroupByGroupId(group.uuid, offset, limit).map { response ->
            val body = response.body()
            previewMapper.mapContentGroupPreviews(
                body?.getAssetList(),
                body?.redirectItem,
                group.provider,
                group.uuid,
                group.type,
                if (isSecurityModeDisabled) group.type else ContentGroup.Type.SECURITY_MODE,
                group.onboarding
            ).filterIsInstance<WidgetPreview>()
        }.flatMap(::withPrograms)

    /** Sets on each channel's preview the programme it shows now: the current program whose assetId is the channel's. */
    private fun withPrograms(previews: List<WidgetPreview>): Single<List<WidgetPreview>> {
        val channels = previews.filterIsInstance<ChannelBasePreview.ChannelPreview>()
        if (channels.isEmpty()) return Single.just(previews)
        return liveRepository.currentPrograms(channels.map { it.id }).map { programs ->
            channels.forEach { channel -> programs.find { it.assetId == channel.id }?.let { channel.program = it } }
            previews
        }
    }

    /** The details screen's loader of an asset's details, related titles and season episodes. */
    val assetTrailerHolder: AssetTrailerHolder by lazy { AssetTrailerHolder(session, previewMapper) }

    /** A page of a group's assets as the grid's previews, mapped as the groups' first pages are. */
    fun mapGroupPreviews(assets: List<Vod>, groupId: String, type: ContentGroup.Type): List<WidgetPreview> =
        previewMapper.mapContentGroupPreviews(assets, null, null, groupId, type, type, false)
            .filterIsInstance<WidgetPreview>()

    private companion object {
        // One row's page, the size the tree's other content-group rows load (the search rows'
        // ROW_LIST_LIMIT, the fallback group's pageSize).
        const val GROUP_PAGE_LIMIT = 10
    }
}
