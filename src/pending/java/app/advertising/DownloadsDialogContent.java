package app.advertising;

import a2.FocusModifiers;
import a2.FocusRequesterHandle;

import app.cache.disk.DialogEventHandler;

import android.graphics.Bitmap;

import ao.ScreenScaffold;

import app.compose.ComposeUtils;
import app.dispatch3.StateSetterLambda;
import app.tv.qrcode.QRCodeScreenUiModel;
import app.ui.compose4.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.MutableState;
import app.util.SharedHelpers;
import app.version.Unit;

import c2.ColorUtils;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import f0.SizeModifiers;

import kk0.Action;
import kk0.Action2;
import kk0.Function1;

import v1.EmptyUiState;
import v1.UiState;

import z.Backgrounds;

/**
 * Composable content for the QR dialog; variant 0 wraps variant 1 in the screen scaffold.
 */
public final class DownloadsDialogContent implements Action2 {
    public final int variant;
    public final SessionConfigsSerializer dialog;

    public DownloadsDialogContent(SessionConfigsSerializer sessionConfigsSerializer, int variant) {
        this.variant = variant;
        this.dialog = sessionConfigsSerializer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Bit 0 of the change flags forces execution; when bits 0 and 1 equal 2, nothing
                // changed and the group may be skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The scaffold renders a remembered lambda of variant 1, so the dialog body is
                    // built once and reused across recompositions.
                    ScreenScaffold.render(ComposeUtils.rememberComposableLambda(-1241077702, new DownloadsDialogContent(dialog, 1), composer), composer,
                            6);
                } else {
                    // Skipping is required when shouldExecute says no, or the slot table goes out
                    // of sync.
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    // Reading the bitmap through state means a new QR image triggers
                    // recomposition.
                    Bitmap bitmap = (Bitmap) androidx.compose.runtime.f_2.b(dialog.getViewModel().qrCodeBitmap, composer).getValue();

                    // Slot reads must happen in the same order on every composition; adding,
                    // removing or reordering a nextSlot call shifts every later slot.
                    Object rememberQrCodeVisible = composer.nextSlot();
                    ComposerEmpty empty = ComposerConstants.EMPTY;
                    // The visibility flag starts as false on first composition and then survives
                    // recompositions.
                    if (rememberQrCodeVisible == empty) {
                        rememberQrCodeVisible = androidx.compose.runtime.f_2.i(Boolean.FALSE);
                        composer.updateValue(rememberQrCodeVisible);
                    }
                    MutableState visibleState = (MutableState) rememberQrCodeVisible;

                    QRCodeScreenUiModel uiModel = dialog.getViewModel().getUiModel();

                    // The handler is recreated when the dialog instance changes, so it never holds
                    // a stale dialog.
                    boolean dialogChanged = composer.changed(dialog);
                    Object eventHandlerSlot = composer.nextSlot();
                    if (dialogChanged || eventHandlerSlot == empty) {
                        eventHandlerSlot = new DialogEventHandler(dialog, 5);
                        composer.updateValue(eventHandlerSlot);
                    }
                    Function1 eventHandler = (Function1) eventHandlerSlot;

                    UiState modifier = Backgrounds.background(
                            SizeModifiers.fillMaxSize(FocusModifiers.withHandler(EmptyUiState.INSTANCE, eventHandler), 1.0F)
                                    .then(SizeModifiers.FULL_SIZE),
                            SharedHelpers.getColorValue(R.color.app_background_color, composer), ColorUtils.DEFAULT_SHAPE);

                    boolean showContent = (Boolean) visibleState.getValue();

                    FocusRequesterHandle focusRequester = dialog.getViewModel().focusRequester;
                    FocusRequesterHandle showQrCodeFooterFocusRequester = dialog.getViewModel().showQrCodeFooterFocusRequester;
                    Action onBackPress = dialog.getOnBackPress();
                    String qrCodeFooterText = dialog.getQrCodeFooterText();
                    int qrCodeFooterIcons = dialog.getQrCodeFooterIcons();
                    boolean needBigVerticalHorizontalPadding = uiModel.needBigVerticalHorizontalPadding;
                    boolean needAdditionalBox = uiModel.needAdditionalBox;
                    boolean needSellCenterInfo = uiModel.needSellCenterInfo;
                    boolean needDownBackButtonFocus = uiModel.needDownBackButtonFocus;
                    FocusRequesterHandle backFocusRequester = dialog.getViewModel().backFocusRequester;

                    Object visibleChangedSlot = composer.nextSlot();
                    if (visibleChangedSlot == empty) {
                        // The setter depends only on the remembered state, so it is cached without
                        // a change check.
                        visibleChangedSlot = new StateSetterLambda(visibleState, 2);
                        composer.updateValue(visibleChangedSlot);
                    }
                    Function1 onQrCodeVisibleChanged = (Function1) visibleChangedSlot;

                    // Each callback calls changed separately because every call consumes its own
                    // comparison slot.
                    boolean qrCodeClickChanged = composer.changed(dialog);
                    Object qrCodeClickedSlot = composer.nextSlot();
                    if (qrCodeClickChanged || qrCodeClickedSlot == empty) {
                        qrCodeClickedSlot = new ContentAreaClickHandler(dialog, 0);
                        composer.updateValue(qrCodeClickedSlot);
                    }
                    Action onQrCodeClicked = (Action) qrCodeClickedSlot;

                    boolean footerClickChanged = composer.changed(dialog);
                    Object footerClickedSlot = composer.nextSlot();
                    if (footerClickChanged || footerClickedSlot == empty) {
                        footerClickedSlot = new ContentAreaClickHandler(dialog, 1);
                        composer.updateValue(footerClickedSlot);
                    }

                    // The trailing integers are change and default masks matched to the argument
                    // order; changing any argument position means these must change too.
                    QrCodeFragmentKt.QrCodeScreen(modifier, bitmap, showContent, onQrCodeVisibleChanged, onQrCodeClicked, focusRequester, showQrCodeFooterFocusRequester,
                            (Action) footerClickedSlot, onBackPress, true, null, null, qrCodeFooterText, qrCodeFooterIcons, needBigVerticalHorizontalPadding,
                            needBigVerticalHorizontalPadding, null, needAdditionalBox, false, needDownBackButtonFocus, needSellCenterInfo, backFocusRequester,
                            null, null, null, null, null, null, composer, 805309440, 100663296, 0,
                            264309760);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
