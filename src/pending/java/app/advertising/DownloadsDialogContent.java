package app.advertising;

// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import a2.FocusModifiers;
import androidx.compose.ui.focus.FocusRequester;

import app.cache.disk.DialogEventHandler;

import android.graphics.Bitmap;
*/
// Piece: imports of the decompiled Compose frame of variant 0 fenced below; waits in src/pending/java.
/*
import scaffold.ScreenScaffold;

import app.compose.ComposeUtils;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import app.dispatch3.StateSetterLambda;
import app.tv.qrcode.QRCodeScreenUiModel;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import androidx.compose.runtime.MutableState;
import app.util.SharedHelpers;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import graphics.ColorUtils;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import f0.SizeModifiers;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import kotlin.jvm.functions.Function0;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import kotlin.jvm.functions.Function1;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import v1.EmptyUiState;
import androidx.compose.ui.Modifier;

import z.Backgrounds;
*/
// Piece: variant 0's decompiled copy of the Compose compiler's output (change masks, remembered ComposableLambda); DownloadsContentScreens.DownloadsDialogFrame makes the public Compose calls below. Waits in src/pending/java.
/*
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The scaffold renders a remembered lambda of variant 1, so the dialog body is
                    // built once and reused across recompositions.
                    ScreenScaffold.render((kotlin.jvm.functions.Function2) ComposeUtils.rememberComposableLambda(-1241077702, new DownloadsDialogContent(dialog, 1), composer), composer,
                            6);
                } else {
                    // Skipping is required when shouldExecute says no, or the slot table goes out
                    // of sync.
                    composer.skipCurrentGroup();
                }
*/
// Piece: variant 1's decompiled copy of the Compose compiler's output (slot reads, change masks, minified modifiers); DownloadsContentScreens.DownloadsDialogBody makes the public Compose calls below. Waits in src/pending/java.
/*
                if (composer.shouldExecute((value & 3) != 2, value & 1)) {
                    // Reading the bitmap through state means a new QR image triggers
                    // recomposition.
                    Bitmap bitmap = (Bitmap) androidx.compose.runtime.f_2.b(dialog.getViewModel().getPendingQrCode(), composer).getValue();

                    // Slot reads must happen in the same order on every composition; adding,
                    // removing or reordering a nextSlot call shifts every later slot.
                    Object rememberQrCodeVisible = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // The visibility flag starts as false on first composition and then survives
                    // recompositions.
                    if (rememberQrCodeVisible == empty) {
                        rememberQrCodeVisible = androidx.compose.runtime.f_2.i(Boolean.FALSE);
                        composer.updateRememberedValue(rememberQrCodeVisible);
                    }
                    MutableState visibleState = (MutableState) rememberQrCodeVisible;

                    QRCodeScreenUiModel uiModel = dialog.getViewModel().getLayoutConfig();

                    // The handler is recreated when the dialog instance changes, so it never holds
                    // a stale dialog.
                    boolean dialogChanged = composer.changed(dialog);
                    Object eventHandlerSlot = composer.rememberedValue();
                    if (dialogChanged || eventHandlerSlot == empty) {
                        eventHandlerSlot = new DialogEventHandler(dialog, 5);
                        composer.updateRememberedValue(eventHandlerSlot);
                    }
                    Function1 eventHandler = (Function1) eventHandlerSlot;

                    Modifier modifier = Backgrounds.background(
                            SizeModifiers.fillMaxSize(FocusModifiers.withHandler(EmptyUiState.INSTANCE, eventHandler), 1.0F)
                                    .then(SizeModifiers.FULL_SIZE),
                            SharedHelpers.getColorValue(R.color.app_background_color, composer), ColorUtils.DEFAULT_SHAPE);

                    boolean showContent = (Boolean) visibleState.getValue();

                    FocusRequester focusRequester = dialog.getViewModel().getLoadingEvent();
                    FocusRequester showQrCodeFooterFocusRequester = dialog.getViewModel().getErrorEvent();
                    kotlin.jvm.functions.Function0 onBackPress = dialog.createAction();
                    String qrCodeFooterText = dialog.screenName();
                    int qrCodeFooterIcons = dialog.layoutId();
                    boolean needBigVerticalHorizontalPadding = uiModel.needBigVerticalHorizontalPadding;
                    boolean needAdditionalBox = uiModel.needAdditionalBox;
                    boolean needSellCenterInfo = uiModel.needSellCenterInfo;
                    boolean needDownBackButtonFocus = uiModel.needDownBackButtonFocus;
                    FocusRequester backFocusRequester = dialog.getViewModel().getNavigationEvent();

                    Object visibleChangedSlot = composer.rememberedValue();
                    if (visibleChangedSlot == empty) {
                        // The setter depends only on the remembered state, so it is cached without
                        // a change check.
                        visibleChangedSlot = new StateSetterLambda(visibleState, 2);
                        composer.updateRememberedValue(visibleChangedSlot);
                    }
                    Function1 onQrCodeVisibleChanged = (Function1) visibleChangedSlot;

                    // Each callback calls changed separately because every call consumes its own
                    // comparison slot.
                    boolean qrCodeClickChanged = composer.changed(dialog);
                    Object qrCodeClickedSlot = composer.rememberedValue();
                    if (qrCodeClickChanged || qrCodeClickedSlot == empty) {
                        qrCodeClickedSlot = new ContentAreaClickHandler(dialog, 0);
                        composer.updateRememberedValue(qrCodeClickedSlot);
                    }
                    Function0 onQrCodeClicked = (Function0) qrCodeClickedSlot;

                    boolean footerClickChanged = composer.changed(dialog);
                    Object footerClickedSlot = composer.rememberedValue();
                    if (footerClickChanged || footerClickedSlot == empty) {
                        footerClickedSlot = new ContentAreaClickHandler(dialog, 1);
                        composer.updateRememberedValue(footerClickedSlot);
                    }

                    // The trailing integers are change and default masks matched to the argument
                    // order; changing any argument position means these must change too.
                    QrCodeFragmentKt.QrCodeScreen(modifier, bitmap, showContent, onQrCodeVisibleChanged, onQrCodeClicked, focusRequester, showQrCodeFooterFocusRequester,
                            (Function0) footerClickedSlot, onBackPress, true, null, null, qrCodeFooterText, qrCodeFooterIcons, needBigVerticalHorizontalPadding,
                            needBigVerticalHorizontalPadding, null, needAdditionalBox, false, needDownBackButtonFocus, needSellCenterInfo, backFocusRequester,
                            null, null, null, null, null, null, composer, 805309440, 100663296, 0,
                            264309760);
                } else {
                    composer.skipCurrentGroup();
                }
*/
