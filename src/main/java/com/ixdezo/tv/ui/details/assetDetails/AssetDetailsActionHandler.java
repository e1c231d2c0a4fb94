/*
 * Callback bound to an action type and a target. For type 0 it treats the target as the asset
 * details grid fragment and toggles the shown asset's recommendation through that fragment's view
 * model. Any other action type reaches the final return without doing anything.
 */
package com.ixdezo.tv.ui.details.assetDetails;

import androidx.lifecycle.ViewModelKt;

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.collections.IndexedValue;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import app.version.Unit;

import selsalix.VodWrapper;

public final class AssetDetailsActionHandler implements Function0 {
    public final int actionType;
    public final Object target;


    public AssetDetailsActionHandler(final Object target, final int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0: toggle the recommendation of the shown asset; otherwise reload the asset details
        switch (this.actionType) {
            case 0: {
                // target is declared as Object, so a target that is not an
                // AssetDetailsGridFragment throws ClassCastException here.
                AssetDetailsViewModel viewModel = ((AssetDetailsGridFragment) target).getViewModel();
                SelsaLix selsaLix = ((VodWrapper) viewModel.getDetailsState().getValue()).getSelsaLixWrapper().getSelsaLix();
                IndexedValue<?> findAssetInfoRow = viewModel.findAssetInfoRow();
                // With no asset info row in the grid there is nothing to update, so neither
                // coroutine is started.
                if (findAssetInfoRow != null) {
                    final boolean notRecommended = selsaLix.getNotRecommended();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The two launches are independent of each other. For example, with
                    // notRecommended true the log task gets true and the toggle task gets false,
                    // and either may run first on the default dispatcher.
                    BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, LogRecommendBtnClickKt.logRecommendBtnClickTask(viewModel, notRecommended));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, RecommendToggleJobKt.recommendToggleTask(viewModel, selsaLix, !notRecommended, findAssetInfoRow));
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
