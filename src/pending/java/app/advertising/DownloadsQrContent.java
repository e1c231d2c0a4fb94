package app.advertising;

// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import androidx.compose.ui.focus.FocusRequester;

import android.content.Context;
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
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import app.ui.compose4.ComposerConstants;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import androidx.compose.runtime.MutableState;
import app.ui.defaults.ProviderFactory;
import app.util.SharedHelpers;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import graphics.ColorUtils;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;

import androidx.compose.foundation.layout.Arrangement;
import f0.ArrangementSpec;
import f0.SizeModifiers;

import coil.request.ImageRequest;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import kotlin.jvm.functions.Function0;
*/
// Piece: imports of the decompiled Compose body of variant 1 fenced below; waits in src/pending/java.
/*
import kotlin.jvm.functions.Function1;

import v1.EmptyUiState;
import androidx.compose.ui.Modifier;

import z.Backgrounds;
*/
// Piece: variant 0's decompiled copy of the Compose compiler's output (change masks, remembered ComposableLambda); DownloadsContentScreens.DownloadsQrFrame makes the public Compose calls below. Waits in src/pending/java.
/*
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ScreenScaffold.render((kotlin.jvm.functions.Function2) ComposeUtils.rememberComposableLambda(-775089231, new DownloadsQrContent(dialog, 1), composer), composer, 6);
                } else {
                    composer.skipCurrentGroup();
                }
*/
// Piece: variant 1's decompiled copy of the Compose compiler's output (slot reads, change masks, minified modifiers); DownloadsContentScreens.DownloadsQrBody makes the public Compose calls below. Waits in src/pending/java.
/*
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The bitmap is observed as state, so composition updates when the QR image
                    // arrives.
                    Bitmap bitmap = (Bitmap) androidx.compose.runtime.f_2.b(dialog.getViewModel().getPendingQrCode(), composer).getValue();
                    // Slot order is fixed, so every nextSlot below must run in the same sequence
                    // on each composition.
                    Object nextSlot = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    if (nextSlot == empty) {
                        nextSlot = androidx.compose.runtime.f_2.i(Boolean.FALSE);
                        composer.updateRememberedValue(nextSlot);
                    }
                    MutableState mutableState = (MutableState) nextSlot;
                    Modifier e = Backgrounds.background(
                            SizeModifiers.fillMaxSize(EmptyUiState.INSTANCE, 1.0F).then(SizeModifiers.FULL_SIZE),
                            SharedHelpers.getColorValue(R.color.app_background_color, composer), ColorUtils.DEFAULT_SHAPE);
                    boolean booleanValue = (Boolean) mutableState.getValue();
                    FocusRequester focusRequesterHandle = dialog.getViewModel().getLoadingEvent();
                    DownloadsDialogCallback closeCallback = dialog.closeCallback;
                    String header = com.bumptech.glide.c_2.G(R.string.advertising_downloads_qr_code_header, composer);
                    String description = com.bumptech.glide.c_2.G(R.string.advertising_download_qr_code_description, composer);
                    // The context comes from the composition local, so the background request uses
                    // the current configuration.
                    ImageRequest.Builder qrCodeWithImageBackground = new ImageRequest.Builder((Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
                    qrCodeWithImageBackground.data(Integer.valueOf(R.drawable.ic_advertising_download_background));
                    ImageRequest backgroundImage = qrCodeWithImageBackground.build();
                    ArrangementSpec arrangement = Arrangement.DEFAULT;

                    Object nextSlot5 = composer.rememberedValue();
                    if (nextSlot5 == empty) {
                        nextSlot5 = new StateSetterLambda(mutableState, 3);
                        composer.updateRememberedValue(nextSlot5);
                    }
                    Function1 onQrCodeVisibleChanged = (Function1) nextSlot5;

                    // The click callback is rebuilt when the dialog changes, because variant 1
                    // calls B0 on that instance.
                    boolean changed = composer.changed(dialog);
                    Object nextSlot6 = composer.rememberedValue();
                    if (changed || nextSlot6 == empty) {
                        nextSlot6 = new DownloadsDialogCallback(dialog, 1);
                        composer.updateRememberedValue(nextSlot6);
                    }
                    Function0 onQrCodeClicked = (Function0) nextSlot6;

                    Object nextSlot7 = composer.rememberedValue();
                    if (nextSlot7 == empty) {
                        // Footer action created once and kept for the life of the composition.
                        nextSlot7 = new ProviderFactory(21);
                        composer.updateRememberedValue(nextSlot7);
                    }
                    Function0 onFooterButtonClicked = (Function0) nextSlot7;

                    // A separate slot holds a second instance for the later argument; merging them
                    // would shift slot positions.
                    Object nextSlot8 = composer.rememberedValue();
                    if (nextSlot8 == empty) {
                        nextSlot8 = new ProviderFactory(21);
                        composer.updateRememberedValue(nextSlot8);
                    }

                    // The trailing integers are change and default masks tied to argument
                    // positions; they must be updated whenever arguments move.
                    QrCodeFragmentKt.QrCodeScreen(e, bitmap, booleanValue, onQrCodeVisibleChanged, onQrCodeClicked, focusRequesterHandle, null,
                            onFooterButtonClicked, closeCallback, false, header, description, null, 0, true, true, null, true, false, false, false,
                            null, (Function0) nextSlot8, backgroundImage, arrangement, null, null, null, composer, 817892352, 918773760, 24966,
                            237056064);
                } else {
                    composer.skipCurrentGroup();
                }
*/
