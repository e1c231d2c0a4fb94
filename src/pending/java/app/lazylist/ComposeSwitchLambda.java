/*
 * Runs one composable call picked by variant whenever it is invoked with a Composer and a boxed
 * flags integer. Variants 0 and 3 draw a lazy list or lazy grid item by its global index, after
 * checking the incoming flags to decide whether to compose or skip the group. The other variants
 * call a QR code, QR caption, payment action or payment-method icon composable with target as the
 * argument. In those variants indexOrFlags holds the caller's flags, which are passed on with bit
 * 1 set.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.intervals.IntervalList;
import app.lazylayout.Interval;
import dagger.hilt.internal.Preconditions;
import app.qr.QrCodeData;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import app.version.Unit;

import com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffPaymentKt;
import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.QrCodeFragmentKt;
import com.selletix.presentation.tv.payment.api.methods.model.PaymentMethodIconTypeUi;

import androidx.compose.foundation.lazy.grid.LazyGridInterval;
import lazy.grid.LazyGridItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

/** Shared composable lambda; variant selects the body, indexOrFlags is an item index or changed flags. */
public final class ComposeSwitchLambda implements Function2 {

    public final int variant;
    /**
     * The one argument for the chosen variant: a list item provider, QR data, caption text, click
     * callback, grid item provider or icon type.
     */
    public final Object target;
    public final int indexOrFlags;

    public ComposeSwitchLambda(Object target, int indexOrFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.indexOrFlags = indexOrFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LazyListItemScope provider = (LazyListItemScope) this.target;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // Low two bits equal to 2 mean no input changed, so the composer may skip the
                // group; any other value, or bit 1 set, leads to composing the item.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    IntervalList intervals = provider.intervalContent.intervals;
                    int index = this.indexOrFlags;
                    // The interval that holds the global index supplies its start, so the content
                    // lambda gets a position local to that interval; e.g. index 7 in an interval
                    // starting at 5 yields 2.
                    Interval interval = intervals.get(index);
                    int localIndex = index - interval.startIndex;
                    ((LazyItemDescriptor) interval.value).content.g(provider.itemScope, Integer.valueOf(localIndex), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                QrCodeData qrCodeData = (QrCodeData) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags argument passed to invoke is only unboxed; the flags passed down come
                // from indexOrFlags with bit 1 set, as in variants 2 and 4 and the default.
                QrCodeFragmentKt.QrCode(qrCodeData, composer2, RecomposeUtil.updateChangedFlags(this.indexOrFlags | 1));
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                QrCodeFragmentKt.QrCodeCaption(str, composer3, RecomposeUtil.updateChangedFlags(this.indexOrFlags | 1));
                return Unit.INSTANCE;
            case 3:
                LazyGridItemProvider gridProvider = (LazyGridItemProvider) this.target;
                Composer composer4 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    IntervalList intervals2 = gridProvider.intervalContent.intervals;
                    int index2 = this.indexOrFlags;
                    Interval interval2 = intervals2.get(index2);
                    int localIndex2 = index2 - interval2.startIndex;
                    androidx.compose.runtime.internal.a_2 item = ((LazyGridInterval) interval2.value).item;
                    // Unlike the list variant, which passes 0 and its own item scope, the grid
                    // lambda gets the shared grid item scope and 6 as its last argument.
                    item.g(LazyGridItemScope.INSTANCE, Integer.valueOf(localIndex2), composer4, Integer.valueOf(6));
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Function0 function0 = (Function0) this.target;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                TariffPaymentKt.PaymentAction(function0, composer5, RecomposeUtil.updateChangedFlags(this.indexOrFlags | 1));
                return Unit.INSTANCE;
            default:
                PaymentMethodIconTypeUi paymentMethodIconTypeUi = (PaymentMethodIconTypeUi) this.target;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                Preconditions.PaymentMethodIcon(paymentMethodIconTypeUi, composer6, RecomposeUtil.updateChangedFlags(this.indexOrFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
