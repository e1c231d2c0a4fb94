/*
 * Handles the choice of a value preview in the settings value column. It reads the general UI
 * state from the fragment's view model and acts only when that state has a type preview with a
 * non-null id. A locked preview is diverted to the tier promotion. Any other preview is handed to
 * the view model's selection task on the IO dispatcher. It returns Unit so it can serve as a
 * Kotlin function value.
 */
package com.selletix.presentation.tv.playback.settings.ui.columns.value;

import androidx.lifecycle.ViewModelKt;

import com.selletix.presentation.tv.core.xml.transferred.analytics.model.TierPromotionState;
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsGeneralUiState;
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlin.jvm.functions.Function1;

import app.version.Unit;

import app.settings.column.SettingValueItemBase;
import app.settings.column.TextValue;

public final class SettingValuePreviewSelectedAction implements Function1 {
    public final SettingValueColumnFragment fragment;

    public SettingValuePreviewSelectedAction(SettingValueColumnFragment settingValueColumnFragment) {
        this.fragment = settingValueColumnFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsPreview.ValuePreview preview = (SettingsPreview.ValuePreview) obj;
        SettingValueColumnViewModel viewModel = this.fragment.getViewModel();
        // The state value is cast to SettingValueItemBase. A null general UI state, type preview
        // or type id makes the whole call a no-op.
        SettingsGeneralUiState uiState = ((SettingValueItemBase) viewModel.getState().getValue()).getGeneralUIState();
        if (uiState != null) {
            SettingsPreview.TypePreview typePreview = uiState.getTypePreview();
            if (typePreview != null) {
                String typeId = typePreview.getId();
                if (typeId != null) {
                    // A locked value leads to the tier promotion instead of being applied.
                    if (preview != null && preview.getLocked()) {
                        viewModel.analyticsManager.logTierUpgradeOpen(TierPromotionState.QUALITY_TIER_BUTTON);
                        // Posting a TextValue with the target quality to the status flow lets
                        // observers show which quality the upgrade would unlock.
                        viewModel.statusFlow.setValue(new TextValue(preview.getTargetQuality()));
                    } else {
                        // A null preview also lands here, because only a non-null locked preview
                        // takes the branch above.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, viewModel.onSelectedTask(preview, typeId));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
