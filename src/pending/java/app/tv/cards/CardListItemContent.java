/*
 * Draws one card of a lazy collection for a given index: a product card in a grid or a tariff card
 * in a list, picked by which constructor built the object. Both paths build dirty flags from the
 * item scope and the index, and skip when neither changed. Otherwise they tag the card with its
 * index, attach the focus requester at that index, and remember click callbacks so these are
 * rebuilt only when their inputs change. The two constructors store the item and requester lists
 * in swapped fields, so each variant reads them from the opposite field.
 */
package app.tv.cards;

import app.callbacks.BoundCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.lazylist.StatePair;
import app.subscription.payment.OfferItem;
import app.tariff.TariffCardKt;
import app.tariff.TariffCardUi;
import tariff.ui.DimensionConstants;
import tariff.ui.FocusCallback;
import androidx.compose.runtime.Composer;
import app.ui.compose4.ComposerConstants;
import app.ui.compose4.ComposerEmpty;
import app.ui.compose4.FocusSelectionHolder;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.focus.FocusRequesterModifier;
import helpers.ImageLoader;
import app.ui.layout.LayoutModifiers;
import app.ui.modifier.ModifierCompanion;
import androidx.compose.ui.Modifier;
import app.ui.product.ProductCardUi;
import app.ui.semantics.TestTagModifier;
import app.version.Unit;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

/** Item content for the product grid (variant 0) and the tariff list (variant 1). */
public final class CardListItemContent implements Function4 {

    public final int variant;
    /**
     * Focus requesters in variant 0, tariff cards in variant 1.
     */
    public final List itemsOrRequesters;
    /**
     * Product cards in variant 0, focus requesters in variant 1.
     */
    public final List requestersOrItems;
    /**
     * Item click callback in variant 0, focus-selection holder in variant 1.
     */
    public final Object extra;
    /**
     * Index click callback in variant 0, tariff click callback in variant 1.
     */
    public final Function1 callback;

    /**
     * Tariff variant; the list must be an ArrayList because variant 1 casts it to one before
     * reading.
     */
    public CardListItemContent(ArrayList tariffs, List focusRequesters, FocusSelectionHolder focusSelectionHolder, Function1 onTariffClick) {
        this.variant = 1;
        this.itemsOrRequesters = tariffs;
        this.requestersOrItems = focusRequesters;
        this.extra = focusSelectionHolder;
        this.callback = onTariffClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                LazyGridItemScope items = (LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Function1 onItemClick = (Function1) this.extra;
                int dirty = changedFlags;
                // When the caller left the scope's flag field (mask 6) empty, the composer
                // compares the scope itself: 4 means changed, 2 unchanged.
                if ((changedFlags & 6) == 0) {
                    dirty = (composer.changed(items) ? 4 : 2) | changedFlags;
                }
                // Same for the index in the mask 48 field: 32 means changed, 16 unchanged.
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // 146 is 2 + 16 + 128 with bit 1 clear, so only when the scope and index are both
                // unchanged may the group be skipped.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    // Products and focus requesters are read at the same index, so both lists must
                    // be at least as long as the grid's item count or get throws.
                    ProductCardUi ui = (ProductCardUi) this.requestersOrItems.get(index);
                    // The group brackets the remembered values below and must be closed by
                    // endReplaceableGroup before returning.
                    composer.startReplaceableGroup(-728558374);
                    Modifier modifier = FocusRequesterModifier.focusRequester(TestTagModifier.testTag(ModifierCompanion.Default, "ProductCard" + index), (FocusRequester) this.itemsOrRequesters.get(index));
                    Composer composer2 = composer;
                    Function1 onIndexClick = this.callback;
                    // The index counts as changed either by its flag bits or by comparing it
                    boolean shouldRecompute = composer2.changed(onIndexClick) | ((((dirty & 112) ^ 48) > 32 && composer2.changed(index)) || (dirty & 48) == 32);
                    Object objRememberedValue = composer2.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // Remembered values are read in slot order, so the two remember blocks must
                    // keep this order on every composition.
                    if (shouldRecompute || objRememberedValue == empty) {
                        // A new ClickLambda is made only when the index or callback changed or no
                        // value is cached yet.
                        objRememberedValue = new ClickLambda(index, onIndexClick);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onClick = (Function0) objRememberedValue;
                    boolean shouldRecompute2 = composer2.changed(onItemClick) | composer2.changed(ui);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (shouldRecompute2 || objRememberedValue2 == empty) {
                        // Rebuilt when the item callback or this product changes, so a click never
                        // reaches a stale product.
                        objRememberedValue2 = new BoundCallback(3, onItemClick, ui, false);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    ImageLoader.ProductCard(ui, modifier, onClick, (Function0) objRememberedValue2, composer2, 0);
                    composer2.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                StatePair items2 = (StatePair) obj;
                int index2 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int changedFlags2 = ((Number) obj4).intValue();
                FocusSelectionHolder focusSelectionHolder = (FocusSelectionHolder) this.extra;
                int dirty2 = changedFlags2;
                if ((changedFlags2 & 6) == 0) {
                    dirty2 = (composer3.changed(items2) ? 4 : 2) | changedFlags2;
                }
                if ((changedFlags2 & 48) == 0) {
                    dirty2 |= composer3.changed(index2) ? 32 : 16;
                }
                if (composer3.shouldExecute((dirty2 & 147) != 146, dirty2 & 1)) {
                    // The cast matches the ArrayList parameter of the tariff constructor.
                    TariffCardUi ui2 = (TariffCardUi) ((ArrayList) this.itemsOrRequesters).get(index2);
                    composer3.startReplaceableGroup(-1373576585);
                    String str = "TariffCard" + index2;
                    Modifier testTag = TestTagModifier.testTag(ModifierCompanion.Default, str);
                    FocusRequester focusRequesterHandle = (FocusRequester) this.requestersOrItems.get(index2);
                    Modifier focused = FocusRequesterModifier.focusRequester(testTag, focusRequesterHandle);
                    Composer composer4 = composer3;
                    // E.g. with bit 64 clear, an index field of 32 counts as changed outright, 16
                    // or 48 as unchanged, and 0 makes the composer compare the index itself.
                    boolean shouldRecompute3 = composer4.changed(focusSelectionHolder) | ((((dirty2 & 112) ^ 48) > 32 && composer4.changed(index2)) || (dirty2 & 48) == 32);
                    Object objRememberedValue3 = composer4.rememberedValue();
                    Object empty2 = ComposerConstants.EMPTY;
                    if (shouldRecompute3 || objRememberedValue3 == empty2) {
                        // The focus handler is cached per index and holder, so focusing a card
                        // reports its own index.
                        objRememberedValue3 = new FocusCallback(index2, focusSelectionHolder);
                        composer4.updateRememberedValue(objRememberedValue3);
                    }
                    // Modifiers chain as test tag, focus requester, focus-change handler, then
                    // fixed tariff-card width and height.
                    Modifier fillMaxHeight = LayoutModifiers.height(LayoutModifiers.width(FocusRequesterModifier.onFocusChanged(focused, (Function1) objRememberedValue3), DimensionConstants.TARIFF_CARD_WIDTH), DimensionConstants.TARIFF_CARD_HEIGHT);
                    String title = ui2.title;
                    String description = ui2.description;
                    String price = ui2.price;
                    String priceNote = ui2.priceNote;
                    OfferItem offerItem = ui2.offer;
                    boolean selected = ui2.selected;
                    Function1 onTariffClick = this.callback;
                    boolean shouldRecompute4 = composer4.changed(onTariffClick) | composer4.changed(ui2);
                    Object objRememberedValue4 = composer4.rememberedValue();
                    if (shouldRecompute4 || objRememberedValue4 == empty2) {
                        // Rebuilt when the tariff callback or this tariff changes; it is the third
                        // remembered slot, read after the focus handler.
                        objRememberedValue4 = new BoundCallback(5, onTariffClick, ui2, false);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    TariffCardKt.TariffCard(title, description, price, priceNote, fillMaxHeight, selected, offerItem, (Function0) objRememberedValue4, composer4, 0);
                    // Closes the group opened above on the composing path only; the skip path
                    // never opens one.
                    composer4.endReplaceableGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes products before requesters but stores products in requestersOrItems, which is where
     * variant 0 reads them.
     */
    public CardListItemContent(List products, List focusRequesters, Function1 onIndexClick, Function1 onItemClick) {
        this.variant = 0;
        this.requestersOrItems = products;
        this.itemsOrRequesters = focusRequesters;
        this.callback = onIndexClick;
        this.extra = onItemClick;
    }
}
