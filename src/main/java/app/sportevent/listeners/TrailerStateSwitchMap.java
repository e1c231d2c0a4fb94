/*
 * Fills ordinal-to-case lookup tables for four enums in one static initializer; the play state and
 * window state tables are published in public fields. Each slot is written inside its own try, so
 * a constant missing at run time only leaves its slot at 0 instead of failing class
 * initialization.
 */
package app.sportevent.listeners;

import com.selletix.presentation.tv.core.xml.base.adapter.clickaction.AssetPlayButtonAction;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerPlayState;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.TrailerViewWindowState;
import com.ixdezo.android.domain.model.asset.PlayOptions;

public abstract class TrailerStateSwitchMap {
    public static final int[] $SwitchMap$com$oneplusone$presentation$tv$core$xml$transferred$ui$main$grid$model$TrailerPlayState;
    public static final int[] $SwitchMap$com$oneplusone$presentation$tv$core$xml$transferred$ui$main$grid$model$TrailerViewWindowState;

    static {
        // Arrays are sized by values().length; a slot left at 0 matches none of the case numbers
        // written here.
        int[] trailerPlayStates = new int[TrailerPlayState.values().length];
        try {
            // Only the play state at ordinal 4 gets case 1.
            trailerPlayStates[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$oneplusone$presentation$tv$core$xml$transferred$ui$main$grid$model$TrailerPlayState = trailerPlayStates;
        int[] windowStates = new int[TrailerViewWindowState.values().length];
        try {
            windowStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading FULLSCREEN inside the try makes a missing constant throw NoSuchFieldError
            // before the write, so slot 1 stays 0.
            TrailerViewWindowState state = TrailerViewWindowState.FULLSCREEN;
            windowStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Button actions take cases 1 to 8 in ordinal order 0, 1, 4, 5, 6, 7, 3, 2; for example
        // ordinal 3 gets case 7 and ordinal 2 gets case 8.
        int[] playButtonActions = new int[AssetPlayButtonAction.values().length];
        try {
            playButtonActions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[7] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[3] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            AssetPlayButtonAction action = AssetPlayButtonAction.AUTH;
            playButtonActions[2] = 8;
        } catch (NoSuchFieldError e) {}
        int[] playOptions = new int[PlayOptions.values().length];
        try {
            // These slots come from each constant's ordinal() rather than literal indices, giving
            // cases 1 to 5 in the order written.
            playOptions[PlayOptions.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playOptions[PlayOptions.CHANNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playOptions[PlayOptions.TRAILER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            playOptions[PlayOptions.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playOptions[PlayOptions.NOTHING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The PlayOptions table is filled but never kept in a field, so no switch can read it.
        $SwitchMap$com$oneplusone$presentation$tv$core$xml$transferred$ui$main$grid$model$TrailerViewWindowState = windowStates;
    }
}
