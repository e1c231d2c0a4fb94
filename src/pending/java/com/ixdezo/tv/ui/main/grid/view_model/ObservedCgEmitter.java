/*
 * Collects content-group emissions for the grid view model. Each emitted map of groups to asset
 * lists is converted item by item through AssetMapper. The result is then passed, with the
 * emission's first-emission and pagination flags, to a view-model block that runs on the default
 * dispatcher.
 */
package com.ixdezo.tv.ui.main.grid.view_model;

import kotlinx.coroutines.BuildersKt;

import collections.CollectionExtensionsKt;

import app.content.AssetTv;
import app.content.Emission;

import app.version.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mappers.AssetMapper;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ObservedCgEmitter implements FlowCollector {
    public final GridViewModel viewModel;

    public ObservedCgEmitter(GridViewModel gridViewModel) {
        this.viewModel = gridViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Emission cgUpdateEmission = (Emission) obj;
        Map map = cgUpdateEmission.getContentGroupMap();
        boolean isFirstEmission = cgUpdateEmission.isFirstEmission();
        boolean isPaginationExpansion = cgUpdateEmission.isPaginationExpansion();

        // LinkedHashMap keeps groups in the order the source map yields them, so the group order
        // survives the conversion.
        LinkedHashMap wrappedGroups = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object group = entry.getKey();
            List assets = (List) entry.getValue();

            ArrayList wrappedAssets = new ArrayList(CollectionExtensionsKt.sizeOrDefault(assets, 10));
            // Each entry value must be a non-null list of AssetTv. Iterating a null list throws
            // NullPointerException, and any other element type throws ClassCastException.
            for (Object item : assets) {
                AssetTv contentTv = (AssetTv) item;
                wrappedAssets.add(AssetMapper.map(contentTv));
            }
            wrappedGroups.put(group, wrappedAssets);
        }
        Object withContext = BuildersKt.withContext(DefaultScheduler.INSTANCE, new GridViewModel$observeCgWithAssetDb$1$1$1(isFirstEmission, isPaginationExpansion, this.viewModel, wrappedGroups, null), continuation);
        // Returning the suspension marker lets the flow resume this collector once the background
        // block finishes; otherwise Unit signals that the block completed at once.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
