/*
 * Packs three different composable calls into one two-argument Compose lambda, chosen by variant.
 * The captured values sit in five untyped fields whose meaning depends on which constructor ran.
 * Variants 0 and 1 forward to ProductLists and qrCodeButtons with a fixed changed flag. The
 * default branch emits a layout node directly, remembering an onPlaced callback that writes into a
 * MutableState, then runs a content lambda and a provider call inside that node. Each constructor
 * and its invoke branch must agree on which field holds which value.
 */
package app.tv.cards;

import app.dispatch3.StateSetterLambda;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.CompositionLocals;
import androidx.compose.runtime.MutableState;
import app.ui.compose4.RecomposeUtil;
import app.ui.layout.TvBaseQrCodeScreenKt;
import app.version.Unit;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListScreenKt;
import androidx.compose.ui.focus.FocusRequester;
import foundation.BoxLayout;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import layout.LayoutModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import tv.oneplusone.qr_code.config.BaseQrCodeButtonConfigurationUi;
import ui.Alignments;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ConfigurableLambda implements Function2 {
    // Selects which composable this lambda calls
    public final int variant;
    /**
     * Field roles per variant: 0 stores items, otherItems, onSelect, onFocus and modifier in
     * order; 1 stores ui, first focus, onClick, second focus and third focus; 2 stores state,
     * content, provider, action and modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ConfigurableLambda(final List items, final List otherItems, final Function1 onSelect, final Function1 onFocus, final Modifier modifier, final int flags) {
        this.variant = 0;
        this.first = items;
        this.second = otherItems;
        this.third = onSelect;
        this.fourth = onFocus;
        this.fifth = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.variant) {
            case 0: {
                final List items = (List) this.first;
                final List otherItems = (List) this.second;
                final Function1 onSelect = (Function1) this.third;
                final Function1 onFocus = (Function1) this.fourth;
                final Modifier modifier = (Modifier) this.fifth;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // The changed argument is only unboxed and then dropped; the call always passes
                // updateChangedFlags(1) instead.
                ProductListScreenKt.ProductLists(items, otherItems, onSelect, onFocus, modifier, composer, RecomposeUtil.updateChangedFlags(1));
                break;
            }
            case 1: {
                final BaseQrCodeButtonConfigurationUi ui = (BaseQrCodeButtonConfigurationUi) this.first;
                final FocusRequester firstFocus = (FocusRequester) this.second;
                // The focus requesters come from second, fourth and fifth while onClick sits in
                // third, matching the variant 1 constructor.
                final FocusRequester secondFocus = (FocusRequester) this.fourth;
                final FocusRequester thirdFocus = (FocusRequester) this.fifth;
                final Function1 onClick = (Function1) this.third;
                final Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                TvBaseQrCodeScreenKt.qrCodeButtons(ui, firstFocus, secondFocus, thirdFocus, onClick, composer, RecomposeUtil.updateChangedFlags(1));
                break;
            }
            default: {
                final Modifier modifier = (Modifier) this.fifth;
                final MutableState state = (MutableState) this.first;
                final androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.second;
                final androidx.compose.foundation.text.contextmenu.provider.a_2 provider = (androidx.compose.foundation.text.contextmenu.provider.a_2) this.third;
                final Function0 action = (Function0) this.fourth;
                final Composer composer = (Composer)composerArg;
                final int intValue = (Integer) changedArg;
                // The first argument is false only when the low two changed bits equal 2, for
                // example a changed value of 6 (binary 110). The composer then decides whether to
                // run the body or skip to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object remembered = composer.rememberedValue();
                    // On first composition the slot holds EMPTY, so the StateSetterLambda is built
                    // once and stored; later passes reuse the same callback object, which keeps
                    // the onPlaced modifier stable.
                    if (remembered == ComposerConstants.EMPTY) {
                        remembered = new StateSetterLambda(state, 15);
                        composer.updateRememberedValue(remembered);
                    }
                    final Modifier placedModifier = LayoutModifiers.onPlaced(modifier, (Function1) remembered);
                    final MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true);
                    final long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XOR-ing its high half into its low
                    // half; for keyHash 0x100000002 this gives 2 XOR 1 = 3.
                    final int hash = (int) (keyHash ^ keyHash >>> 32);
                    final CompositionLocals locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = androidx.compose.ui.b_2.c(composer, placedModifier);
                    final Function0 nodeFactory = androidx.compose.ui.node.d_2.b;
                    // Emits the layout node, creating it only while inserting
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node's properties are written after the node is created or reused and
                    // before any children are emitted, in the order measure policy, locals, key
                    // hash, check, modifier.
                    RecomposeUtil.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e);
                    RecomposeUtil.set(composer, locals, androidx.compose.ui.node.d_2.d);
                    RecomposeUtil.setKeyHash(composer, hash, androidx.compose.ui.node.d_2.f);
                    RecomposeUtil.applyCheck(composer, androidx.compose.ui.node.d_2.g);
                    RecomposeUtil.set(composer, materialized, androidx.compose.ui.node.d_2.c);
                    // Children are emitted between startReusableNode and endNode, so the content
                    // and the provider call end up inside this node.
                    content.invoke(composer, Integer.valueOf(0));
                    provider.b(action, composer, 6);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                // This branch returns directly; variants 0 and 1 break out of the switch and
                // return the same Unit.INSTANCE below.
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public ConfigurableLambda(final BaseQrCodeButtonConfigurationUi ui, final FocusRequester firstFocus, final FocusRequester secondFocus, final FocusRequester thirdFocus, final Function1 onClick, final int flags) {
        this.variant = 1;
        this.first = ui;
        this.second = firstFocus;
        this.fourth = secondFocus;
        this.fifth = thirdFocus;
        this.third = onClick;
    }

    public ConfigurableLambda(final Modifier modifier, final MutableState state, final androidx.compose.runtime.internal.a_2 content, final androidx.compose.foundation.text.contextmenu.provider.a_2 provider, final Function0 action) {
        this.variant = 2;
        this.fifth = modifier;
        this.first = state;
        this.second = content;
        this.third = provider;
        this.fourth = action;
    }
}
