/*
 * Callback that flips an asset's watch-list flag and publishes the change. It toggles the flag on
 * the captured SelsaLix and launches a favorite event with the new value. It then swaps a copied
 * VodWrapper holding that SelsaLix into the view model's details state, and finally asks the view
 * model to replace the grid item at the row index.
 */
package com.ixdezo.tv.ui.details.assetDetails;

import androidx.lifecycle.ViewModelKt;

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import indexed.IndexedRow;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.version.Unit;

import selsalix.SelsaLixWrapper;
import selsalix.VodWrapper;

public final class AssetDetailsFavoriteToggleAction implements Function1 {
    public final IndexedRow params;
    public final AssetDetailsViewModel viewModel;
    public final SelsaLix selsaLix;


    public AssetDetailsFavoriteToggleAction(final SelsaLix selsaLix, final AssetDetailsViewModel assetDetailsViewModel, final IndexedRow params) {
        this.selsaLix = selsaLix;
        this.viewModel = assetDetailsViewModel;
        this.params = params;
    }

    @Override
    public final Object invoke(final Object argument) {
        Boolean checked = (Boolean)argument;
        SelsaLix selsaLix = this.selsaLix;
        // Mutates the shared object in place and keeps the new value: false becomes true and is
        // sent as true, so a second call restores false.
        boolean inWatchList = selsaLix.isInWatchList ^= true;
        AssetDetailsViewModel assetDetailsViewModel = this.viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(assetDetailsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, AssetDetailsSendFavoriteEventKt.sendFavoriteEventTask(assetDetailsViewModel, inWatchList));
        MutableStateFlow detailsState = assetDetailsViewModel.mutableDetailsState;
        // Retry until the updated state is stored without a concurrent change in between
        do {
            Object value = detailsState.getValue();
            VodWrapper vodWrapper = (VodWrapper)value;
            SelsaLixWrapper selsaLixWrapper = SelsaLixWrapper.copy(vodWrapper.selsaLixWrapper, selsaLix);
            // compareAndSet fails if another writer changed the state since it was read; the loop
            // then rebuilds the copy from the fresh value.
            if (detailsState.compareAndSet(value, VodWrapper.copy(vodWrapper, selsaLixWrapper, null, 6)))  {
                break;
            }
        }
        while (true);
        // Runs only after the new state is stored, so the replaced grid item is built from the
        // updated details.
        AssetDetailsViewModel.replaceGridItem(assetDetailsViewModel, this.params.index);
        
        return Unit.INSTANCE;
    }
}
