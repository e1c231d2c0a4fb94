/*
 * Wraps many different composable calls in one Function2 so each can be handed around as a single
 * callback type. A constructor fixes kind, first, second and flags in final fields. invoke then
 * switches on kind, casts the composer and the two stored values to what that branch's callee
 * takes, and makes the call. Every branch returns Unit.INSTANCE. invoke only reads the fields, so
 * repeated calls replay the same captured arguments.
 */
package app.ui.compose2;

import androidx.compose.ui.focus.FocusRequester;

import android.text.Spanned;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.ui.compose4.ButtonTintHelper;
import app.version.Unit;

import app.lazylist.LazyListItemScope;

import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoContentKt;
import com.selletix.presentation.tv.packages.core.subscription.purchase.AbstractPasswordControlFragmentKt;

import core.compose.lambdas.QrCodeTextContent;

import app.parcel.QualityType;

import androidx.compose.ui.text.AnnotatedString;

import lazy.grid.LazyGridItemProvider;

import slots.ComposableSlot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import contacts.SupportContactList;

import app.ui.compose5.ComposeComponents;

import tv.oneplusone.qr_code.config.BaseQrCodeTextConfigurationUi;

import androidx.compose.ui.Modifier;

import holders.ActionHolder;

import typography.TextComposables;

import java.util.List;

/**
 * Shared composable callback: kind picks which call runs, and first and second are cast to the
 * types that branch expects, so a mismatched constructor argument fails with ClassCastException at
 * invoke time.
 */
public final class SwitchLambda implements Function2 {
    /**
     * Kinds 0 to 13 each have a case; any other value runs the default branch. Three constructors
     * fix the kind at 7, 8 or 11, and the others take it from the caller.
     */
    public final int kind;
    /**
     * Either the callee's receiver or its first argument; the expected type differs per kind, e.g.
     * LazyListItemScope for 5 and ButtonTintHelper[] for 4.
     */
    public final Object first;
    /**
     * Has two roles: most kinds use it as the base of the changed mask, but kinds 5, 6, 7 and 8
     * pass it to the callee as a plain int argument.
     */
    public final int flags;
    public final Object second;

    /**
     * Always kind 7, which shows the slot content with flags and second.
     */
    public SwitchLambda(int flags, ComposableSlot composableLambda, Object second) {
        // Here the int comes first in the parameter list, yet it still lands in flags, not kind.
        this.kind = 7;
        this.first = composableLambda;
        this.flags = flags;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Both stored values must be Function0 for this kind; for example, flags 2 reaches the
            // callee as changedFlags(3), since 2 | 1 is 3.
            case 0:
                ((Number) changedArg).intValue();
                // Most branches OR bit 1 into the stored flags before changedFlags, so the callee
                // is told to recompose.
                QualityType.Footer((Function0) this.first, (Function0) this.second, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 1:
                // The text must already be a Spanned, and second must be a TextStyle.
                Spanned spanned = (Spanned) this.first;
                ((Number) changedArg).getClass();
                AssetMoreInfoContentKt.DescriptionText(spanned, (TextStyle) this.second, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 2:
                String label = (String) this.first;
                String value = (String) this.second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both values are Strings and are passed in stored order.
                AssetMoreInfoContentKt.InfoRow(label, value, composer, RecomposeUtil.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                // second must itself be a composable Function2, passed through as the button's
                // content.
                ButtonTintHelper buttonTintHelper = (ButtonTintHelper) this.first;
                Function2 action2 = (Function2) this.second;
                ((Number) changedArg).intValue();
                RecomposeUtil.TintedButton(buttonTintHelper, action2, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 4:
                // The array form of kind 3, with the same content callback shape.
                ButtonTintHelper[] buttonTintHelpers = (ButtonTintHelper[]) this.first;
                Function2 tintedContent = (Function2) this.second;
                ((Number) changedArg).intValue();
                RecomposeUtil.TintedButtons(buttonTintHelpers, tintedContent, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            // flags goes in as the item's leading int, and the changed mask is a bare
            // changedFlags(1), so the stored flags never mix into it; flags 3 gives Item(3,
            // second, composer, changedFlags(1)).
            case 5:
                ((Number) changedArg).getClass();
                ((LazyListItemScope) this.first).Item(this.flags, this.second, (Composer) composerArg, RecomposeUtil.changedFlags(1));

                return Unit.INSTANCE;
            // Same pattern as kind 5, but first must be a LazyGridItemProvider.
            case 6:
                ((Number) changedArg).getClass();
                ((LazyGridItemProvider) this.first).Item(this.flags, this.second, (Composer) composerArg, RecomposeUtil.changedFlags(1));

                return Unit.INSTANCE;
            case 7:

                ComposableSlot composableLambda = (ComposableSlot) this.first;
                Composer slotComposer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Only kind 7 honours the incoming changed mask; every other kind ignores it and
                // always calls through.
                if (slotComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes a literal 0 as the changed mask instead of a changedFlags value, so
                    // the slot gets no forced-update bit.
                    composableLambda.Content(this.flags, this.second, slotComposer, 0);
                } else {
                    slotComposer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 8:
                Modifier uiState = (Modifier) this.first;
                BaseQrCodeTextConfigurationUi baseQrCodeTextConfigurationUi = (BaseQrCodeTextConfigurationUi) this.second;
                ((Number) changedArg).getClass();
                // flags is the third argument to the callee, not part of the mask; changedFlags(1)
                // is used whatever flags holds.
                QrCodeTextContent.showQrCodeText(uiState, baseQrCodeTextConfigurationUi, this.flags, (Composer) composerArg, RecomposeUtil.changedFlags(1));

                return Unit.INSTANCE;
            case 9:
                // first must be an AnnotatedString and second a List; any List passes the cast.
                AnnotatedString contact = (AnnotatedString) this.first;
                List list = (List) this.second;
                ((Number) changedArg).getClass();
                SupportContactList.Content(contact, list, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 10:
                // With flags 2 this branch passes changedFlags(2) | 1, where the other branches
                // would pass changedFlags(3).
                androidx.compose.runtime.internal.a_2 lambda = (androidx.compose.runtime.internal.a_2) this.first;
                ((Number) changedArg).getClass();
                // Here the bit is ORed after changedFlags, unlike the other branches.
                lambda.d(this.second, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags) | 1);

                return Unit.INSTANCE;
            case 11:
                // The casts read the Modifier from second and the action from first, which only
                // matches instances built by the three-argument Modifier constructor or by a
                // generic one given the same order.
                Modifier buttonState = (Modifier) this.second;
                ((Number) changedArg).getClass();
                ComposeComponents.ThemedButton(buttonState, (Function0) this.first, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 12:
                // The holder is the receiver; only second is passed as its value.
                ActionHolder actionHolder = (ActionHolder) this.first;
                ((Number) changedArg).getClass();
                actionHolder.Show(this.second, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
            case 13:
                // Both the style and the content come from stored fields, and flags is ORed with 1
                // as in most branches.
                TextStyle textStyle = (TextStyle) this.first;
                androidx.compose.runtime.internal.a_2 textContent = (androidx.compose.runtime.internal.a_2) this.second;
                ((Number) changedArg).getClass();
                TextComposables.Text(textStyle, textContent, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 13 falls here and expects an Action and a
            // FocusRequesterHandle.
            default:
                Function0 action = (Function0) this.first;
                FocusRequester focusRequesterHandle = (FocusRequester) this.second;
                ((Number) changedArg).intValue();
                AbstractPasswordControlFragmentKt.BackButton(action, focusRequesterHandle, (Composer) composerArg, RecomposeUtil.changedFlags(this.flags | 1));

                return Unit.INSTANCE;
        }
    }

    /**
     * The fourth argument is ignored; the slot is stored as first.
     */
    public SwitchLambda(ComposableSlot composableLambda, int flags, Object second, int unusedFlag, int kind) {
        // Takes flags before second, unlike the four-argument generic constructor, so callers must
        // keep the two orders apart.
        this.kind = kind;
        this.first = composableLambda;
        this.flags = flags;
        this.second = second;
    }

    /**
     * Stores first and second as given; the caller must pick values that match the casts in the
     * branch for kind, or invoke will throw.
     */
    public SwitchLambda(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Kind 11 stores the action as first and the state as second, the reverse of the parameter
     * order, to match the casts in invoke.
     */
    public SwitchLambda(Modifier uiState, Function0 action, int flags) {
        this.kind = 11;
        this.second = uiState;
        this.first = action;
        this.flags = flags;
    }

    /**
     * The last argument is ignored; kind is always 8.
     */
    public SwitchLambda(Modifier uiState, BaseQrCodeTextConfigurationUi baseQrCodeTextConfigurationUi, int flags, int unusedFlag) {
        this.kind = 8;
        this.first = uiState;
        this.second = baseQrCodeTextConfigurationUi;
        this.flags = flags;
    }

}
