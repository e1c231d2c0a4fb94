package com.ixdezo.tv.ui.details.assetDetails

import android.content.Context
import com.lordeLio.dto.assets.CrewResponse
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.CastAndCrewRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewEmptyPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CrewCurrentPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.ixdezo.android.core.objects.SpannableBuilder
import com.ixdezo.android.domain.model.login.User
import selsalix.VodWrapper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import profile.SessionProfileRepository as ProfileRepositoryImpl
import tv.oneplusone.core.model.crew.CrewType

/**
 * Builds the detail screen's rows in a fixed order and publishes them as one state update: asset
 * info, then episodes, related titles, and cast and crew.
 */
internal suspend fun AssetDetailsViewModel.addAdditionalContent(vodWrapper: VodWrapper) {
    val selsaLixWrapper = vodWrapper.selsaLixWrapper
    val rowBuilder = assetInfoRowBuilder
    val repository = profileRepository as ProfileRepositoryImpl
    val user: User? = repository.currentUser()
    val purchasesLiveData = repository.purchasesLiveData()
    // Purchases are reloaded for a logged-in user who has none cached yet
    if (user != null && user.isLoggedIn) {
        val purchases = purchasesLiveData.value
        if (purchases == null || purchases.isEmpty()) {
            // Suspends until the purchases load finishes, so the asset info row is built with
            // purchases already cached.
            repository.loadPurchases().await()
        }
    }
    val selsaLix: SelsaLix = selsaLixWrapper.selsaLix
    val rows = ArrayList<GridBaseRowPreview<*>>()
    rows.add(rowBuilder.buildAssetInfoRow(selsaLix, false, episodeList))
    val seasons = selsaLix.seasons
    if (seasons.isNotEmpty()) {
        // The builder appends the season row and the episode placeholder row to the rows itself.
        seasonGridBuilder.buildSeasonRows(
            seasons,
            selsaLix.seasonNumber,
            rows as ArrayList<Any>,
            selsaLix.episodeNumber,
            selsaLix.duration,
            { _ -> }
        )
        // Loads episodes only for a series, starting from the season stored in the details.
        loadEpisodes(selsaLix.seasonNumber)
    }
    val vodList = vodWrapper.relatedVod
    if (vodList.isNotEmpty()) {
        val relatedTitle = rowBuilder.resources.getString(R.string.related_movies)
        val relatedRows = listOf(ContentGroupVodRowPreview(relatedTitle, vodList.map { it.toRelatedPreview() }, "RelatedRow"))
        val simpleName = ContentGroupVodRowPreview::class.simpleName ?: ""
        // Related titles are wrapped as one group row holding a single content row.
        rows.add(GridBaseRowPreview.ContentGroupRowPreview(relatedRows, simpleName, "RelatedRow", true))
    }
    if (selsaLixWrapper.selsaLix.crew.isNotEmpty()) {
        val selsaLix2 = selsaLixWrapper.selsaLix
        val crewPreviews = selsaLix2.crew.map { crewResponse: CrewResponse ->
            val spannableBuilder = SpannableBuilder()
            val crewType: CrewType = crewResponse.crewType
            val context: Context = rowBuilder.formatter.context
            // Maps by ordinal, so reordering CrewType changes the labels; the first constant gets
            // no role text.
            val role = when (crewType.ordinal) {
                0 -> ""
                1 -> context.getString(R.string.crew_presenter_director)
                2 -> context.getString(R.string.crew_presenter_actor)
                else -> throw NoWhenBranchMatchedException()
            }
            // Builds text like "role • 3 movies", with the count also choosing the plural form.
            spannableBuilder.append(
                role + " " + context.getString(R.string.symbol_bullet_html) + " " + context.resources
                    .getQuantityString(R.plurals.number_of_movies, crewResponse.numberOfMovies, crewResponse.numberOfMovies)
            )
            CastAndCrewGridPreview(crewResponse, spannableBuilder, CrewCurrentPreview(selsaLix2.images))
        }
        val crewItems = crewPreviews.toMutableList<Any>()
        // A placeholder tile is appended while the row is not full
        if (crewItems.size < 10) {
            crewItems.add(CastAndCrewEmptyPreview)
        }
        val castAndCrewTitle = rowBuilder.resources.getString(R.string.cast_and_crew)
        rows.add(GridBaseRowPreview.CastAndCrewRowPreview(listOf(CastAndCrewRowPreview(castAndCrewTitle, crewItems as List<CastAndCrewGridPreview>))))
    }
    // The rows built above replace every existing row at once.
    val newState: GridState = mutableGridState.value.copy(rows, state = GridState.State.CONTENT)
    newState.rows
    mutableGridState.update { newState }
}
