/*
 * Merges a map of content groups and their asset previews into the grid state in one of three
 * modes. A forced refresh from cache appends rows only for groups not yet cached. A forced refresh
 * otherwise rebuilds rows after previousRows, validates the state and ends loading. Any other call
 * patches watch progress in place. cachedGroups, keyed by group uuid, is the snapshot the next
 * call compares against; the cache path replaces it only when new groups appear.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.preview5.AssetPreview
import app.preview5.VodRowProgressUpdate
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupPopularVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview
import com.selletix.storage.tv.asset.api.model.AssetEntityType
import com.ixdezo.android.domain.model.content.ContentGroup
import kotlinx.coroutines.flow.update
import kotlin.collections.LinkedHashMap

internal suspend fun GridViewModel.`applyAssetsByGroup`(forceRefresh: Boolean, fromCache: Boolean, assetsByGroup: LinkedHashMap<ContentGroup, List<AssetPreview>>) {
        // Both flags set is what the asset observer passes, so existing rows are kept and only
        // appended to.
        if (forceRefresh && fromCache) {
            // Only groups that are not cached yet get appended as rows
            val existingGroupIds = cachedGroups.keys
            // Matching is by uuid because cachedGroups is keyed by uuid; for example, cached {A,
            // B} and incoming {A, B, C} yields only C.
            val newGroups = assetsByGroup.filterKeys { it.uuid !in existingGroupIds }
            if (newGroups.isNotEmpty()) {
                val newRows = buildPreviews(previewMapper.mapToPreviews(newGroups), false)
                val updatedRows = ArrayList<GridBaseRowPreview<*>>(gridState.value.rows).apply {
                    addAll(newRows)
                }
                // The whole incoming map replaces the cache, not just the new groups, so groups
                // missing from this emission stop counting as cached.
                cachedGroups = assetsByGroup.mapKeys { it.key.uuid }
                mutableGridState.update { it.copy(rows = updatedRows) }
            }
        } else if (forceRefresh) {
            val builtRows = buildPreviews(previewMapper.mapToPreviews(assetsByGroup), true)
            // Built rows go after previousRows, so whatever is held there stays at the top.
            val newRows = ArrayList<GridBaseRowPreview<*>>(previousRows).apply {
                addAll(builtRows)
            }
            cachedGroups = assetsByGroup.mapKeys { it.key.uuid }
            val newState = gridState.value.copy(rows = newRows)
            // The state is built and validated from the current value before publishing, and the
            // update lambda then ignores any value that changed in between.
            newState.validate()
            mutableGridState.update { newState }
            // Loading ends and onRowsUpdated fires only on this path; the other two modes leave
            // the loading flag untouched.
            setLoading(false)
            onRowsUpdated()
        } else {
            // Live update: patch the watch progress of movies, episodes and series that were already cached
            val cached = cachedGroups
            val allUpdates = ArrayList<VodRowProgressUpdate>()
            for ((group, freshAssets) in assetsByGroup) {
                // A group with no cached snapshot produces no progress updates on this pass.
                val prev = cached[group.uuid] ?: continue
                val prevById = prev.associateBy { it.id }
                for (fresh in freshAssets) {
                    val type = fresh.entityType
                    val freshLoc = fresh.lastLocationSec
                    val id = fresh.id
                    // Only movie, episode and series assets carry progress; other types, and
                    // assets not in the cached group, are skipped.
                    if (type != AssetEntityType.MOVIE && type != AssetEntityType.EPISODE && type != AssetEntityType.SERIES) continue
                    val prevAsset = prevById[id] ?: continue
                    // An update is recorded only when the position changed; for example, cached
                    // 120 s and fresh 300 s gives lastLocation 300 with the fresh duration.
                    if (freshLoc != prevAsset.lastLocationSec) {
                        allUpdates.add(
                            VodRowProgressUpdate(
                                contentGroupId = group.uuid,
                                assetId = id,
                                lastLocation = freshLoc,
                                duration = fresh.durationSec
                            )
                        )
                    }
                }
            }

            // The snapshot is replaced even when nothing changed, so the next comparison uses
            // these positions.
            cachedGroups = assetsByGroup.mapKeys { it.key.uuid }

            if (allUpdates.isNotEmpty()) {
                // Rows match updates by asset id alone; if two groups report the same asset, the
                // later entry in allUpdates is the one applied everywhere.
                val updatesByAssetId = allUpdates.associateBy { it.assetId }
                val currentRows = gridState.value.rows
                val patchedRows = currentRows.map { row ->
                    var changed = false
                    val patchedWidgets = row.widgets().map { widget ->
                        when {
                            // Standard rows match on previewId and popular rows on assetId. A
                            // widget is rebuilt, keeping its header and group id, only when at
                            // least one item matches.
                            widget is ContentGroupVodRowPreview && widget.items.any { it is CalveVioPreview && updatesByAssetId.containsKey(it.previewId) } -> {
                                changed = true
                                ContentGroupVodRowPreview(widget.header, widget.items.map { w ->
                                    if (w is CalveVioPreview && updatesByAssetId.containsKey(w.previewId)) w.copy(lastLocation = updatesByAssetId.getValue(w.previewId).lastLocation) else w
                                }, widget.contentGroupId)
                            }
                            widget is ContentGroupPopularVodRowPreview && widget.items.any { it is PopularCalveVioPreview && updatesByAssetId.containsKey(it.assetId) } -> {
                                changed = true
                                ContentGroupPopularVodRowPreview(widget.header, widget.items.map { w ->
                                    if (w is PopularCalveVioPreview && updatesByAssetId.containsKey(w.assetId)) w.copy(lastLocation = updatesByAssetId.getValue(w.assetId).lastLocation) else w
                                }, widget.contentGroupId)
                            }
                            else -> widget
                        }
                    }
                    // Rows without a matching widget are returned as the same object.
                    if (changed) row.copyWithWidgets(patchedWidgets) else row
                }
                // fullReload is set to false only here; the other paths copy the state and keep
                // its current value.
                mutableGridState.update { it.copy(rows = patchedRows, fullReload = false) }
                // Updates are regrouped per group uuid; for example, two updates in group G become
                // G mapped to {a1: u1, a2: u2}.
                val byGroup = allUpdates.groupBy({ it.contentGroupId }) { it.assetId to it }.mapValues { it.value.toMap() }
                progressByGroup.update { current ->
                    current.toMutableMap().apply {
                        for ((groupId, entries) in byGroup) {
                            // New entries merge into the group's existing map and replace older
                            // ones for the same asset id; other groups are left as they were.
                            put(groupId, get(groupId).orEmpty() + entries)
                        }
                    }
                }
            }
        }
}
