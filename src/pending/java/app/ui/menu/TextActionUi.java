/*
 * Feeds a TextClassification into a Compose item list and draws its icons. renderActions adds one
 * item per call, for the classification itself or for one RemoteAction, with title content,
 * optional icon content and a click callback. drawIcon loads an Icon into a Drawable, reloading
 * only when the icon or context changes, and hands it to drawDrawable, which paints it behind an
 * icon-sized spacer. sendAction fires a RemoteAction's PendingIntent and lets failures escape
 * unchecked.
 */
package app.ui.menu;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import firebase.callback.SwitchCallback;
import m0.DispatchLambda;
import app.drawing.DrawableRenderer;
import app.tv.lambdas.MultiCaseLambda;
import app.ui.composables.Dimensions;
import app.ui.composables.ItemListState;
import app.ui.composables.LambdaDispatcher;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import androidx.compose.runtime.ScopeUpdateScope;
import compose.layout.SizeModifiers;
import compose.layout.Spacers;
import drawmodifier.DrawModifiers;
import kotlin.jvm.functions.Function1;
import selection.TextClassificationItem;
import ui.zindex.BaseUiState;
import androidx.compose.ui.Modifier;

public final class TextActionUi {
    public static final TextActionUi INSTANCE = new TextActionUi();

    public static String title(RemoteAction action, Composer composer) {
        composer.startReplaceGroup(-1376593684);
        String string = action.getTitle().toString();
        composer.endReplaceGroup();
        return string;
    }

    public static String label(TextClassification textClassification, Composer composer) {
        composer.startReplaceGroup(950061013);
        // String.valueOf turns a null label into the text "null" rather than throwing.
        String string = String.valueOf(textClassification.getLabel());
        composer.endReplaceGroup();
        return string;
    }

    // A negative index adds the classification itself, otherwise the action at that index.
    public static void renderActions(ItemListState itemListState, Context context, TextClassificationItem item) {
        // With no context nothing is added, so the list simply lacks this entry.
        if (context == null) {
            return;
        }
        int index = item.index;
        TextClassification textClassification = item.classification;
        androidx.compose.runtime.internal.a_2 iconContent = null;
        if (index < 0) {
            MultiCaseLambda labelContent = new MultiCaseLambda(textClassification, 9);
            Drawable icon = textClassification.getIcon();
            // A classification without an icon passes null icon content, so its item shows no
            // icon.
            if (icon != null) {
                DrawableIconContent drawableIconContent = new DrawableIconContent(icon, 1);
                iconContent = new androidx.compose.runtime.internal.a_2(drawableIconContent, -1123224187, true);
            }
            ItemListState.addItem(itemListState, labelContent, iconContent, new DispatchLambda(13, context, textClassification), 6);
            return;
        }
        RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(index);
        boolean primary = index == 0;
        MultiCaseLambda titleContent = new MultiCaseLambda(remoteAction, 10);
        // Index 0 always gets icon content; later actions only when shouldShowIcon is true, the
        // same rule as the View-based menu.
        if (primary || remoteAction.shouldShowIcon()) {
            RemoteActionIconContent actionIconContent = new RemoteActionIconContent(remoteAction);
            iconContent = new androidx.compose.runtime.internal.a_2(actionIconContent, -1261173016, true);
        }
        ItemListState.addItem(itemListState, titleContent, iconContent, new SwitchCallback(remoteAction, 23), 6);
    }

    public final void drawDrawable(Drawable drawable, Composer composer, int flags) {
        composer.startRestartGroup(257732500);
        // Bit 4 marks a changed drawable and bit 2 an unchanged one, merged with the caller's
        // flags; the body is forced unless the low two bits equal 2. E.g. drawIcon passes 48: an
        // unchanged drawable gives 50, low bits 2, letting Compose skip; a new one gives 52 and
        // the body runs.
        int dirty = (composer.changedInstance(drawable) ? 4 : 2) | flags;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier modifier = SizeModifiers.size(BaseUiState.INSTANCE, Dimensions.iconSize);
            boolean changed = composer.changedInstance(drawable);
            Object remembered = composer.rememberedValue();
            // The DrawableRenderer is rebuilt only for a new drawable or on first composition,
            // when the slot still holds EMPTY.
            if (changed || remembered == ComposerConstants.EMPTY) {
                remembered = new DrawableRenderer(drawable, 11);
                composer.updateRememberedValue(remembered);
            }
            // The spacer has no content of its own; the drawable is painted in its drawBehind pass
            // at Dimensions.iconSize.
            Spacers.spacer(DrawModifiers.drawBehind(modifier, (Function1) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures this, the drawable and the flags; it is attached only when
            // endRestartGroup returns a scope.
            scope.updateBlock = new LambdaDispatcher(this, drawable, flags, 26);
        }
    }

    public final void drawIcon(Icon icon, Composer composer, int flags) {
        composer.startRestartGroup(2116504409);
        int dirty = (composer.changedInstance(icon) ? 4 : 2) | flags;
        // Masks 19 against 18, unlike drawDrawable: with flags 0 an unchanged icon gives 2, not
        // 18, so the body is forced; only flags carrying bit 16 with an unchanged icon give 18.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            // The drawable is reloaded when either the icon or the local Context changes, or on
            // first composition.
            boolean changed = composer.changed(icon) | composer.changed(context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerConstants.EMPTY) {
                remembered = icon.loadDrawable(context);
                composer.updateRememberedValue(remembered);
            }
            Drawable drawable = (Drawable) remembered;
            // Icon.loadDrawable returns null when the image cannot be loaded; then the group is
            // closed early with its own update block and nothing is drawn.
            if (drawable == null) {
                ScopeUpdateScope emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.updateBlock = new HorizontalMenuRowPreviewCreator(this, icon, flags, 0);
                    return;
                }
                return;
            }
            // Passing 48 leaves the low two bits clear, so drawDrawable's skip test depends only
            // on whether the drawable changed.
            drawDrawable(drawable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HorizontalMenuRowPreviewCreator(this, icon, flags, 1);
        }
    }

    public static void sendAction(RemoteAction remoteAction) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            PendingIntent actionIntent = remoteAction.getActionIntent();
            if (sdkInt >= 34) {
                // From API 34 the send goes through EpisodeListRowPreviewCreator.send; older
                // releases call send with no options.
                EpisodeListRowPreviewCreator.send(actionIntent);
            } else {
                actionIntent.send();
            }
        } catch (Throwable throwable) {
            // rethrow never returns; the throw only satisfies the compiler, and checked failures
            // from send leave unchecked.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
