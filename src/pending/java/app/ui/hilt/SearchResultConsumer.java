package app.ui.hilt;

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import com.ixdezo.tv.ui.filters.result.FilterResultHandler;
 import com.ixdezo.tv.ui.search.AdvertisingDownloadLogger;
 import com.ixdezo.tv.ui.search.SearchViewModelCallback;

 import kotlin.jvm.functions.Function1;
 import io.reactivex.functions.Consumer;
 import content.ContentCallback;
 import app.dispatch8.LambdaDispatch;
 import app.dispatch8.NotificationFunction;
 import app.filters.FilterResultCallback;
 import o90.MultiFunction;
 import peltavio.PeltaVioCallback;
 import payment.PaymentFunction;
 import app.promo.thankyou.ActionConsumer;
 import app.payment.base.SwitchFunction;
 import app.tv.dispatch.CallbackDispatcher;
*/
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import app.dispatch8.LambdaDispatch;

// Passes each consumed value to the callback, cast to the type selected by id.
public final class SearchResultConsumer implements Consumer {
    /**
     * Its real type must match the one id selects, or accept throws ClassCastException.
     */
    public final Function1 callback;
    /**
     * Fixed per instance; it picks the cast applied to the callback in accept.
     */
    public final int id;

    @Override
    public final void accept(Object o) {
        Function1 fn = this.callback;
        // Several ids share a cast target, for example 0, 3 and 4. Each id still needs its own
        // case, because the id, not the callback type, decides the branch.
        switch (this.id) {
// Piece: the search, payment, filter, content and other consumers (kinds 0-15), constructed by no line of the tree; waits in src/pending/java.
/*
            case 0: {
                ((SearchViewModelCallback) fn).invoke(o);
                return;
            }
            case 1: {
                ((SwitchFunction) fn).invoke(o);
                return;
            }
            case 2: {
                ((SearchFunctionCallback) fn).invoke(o);
                return;
            }
            case 3: {
                ((SearchViewModelCallback) fn).invoke(o);
                return;
            }
            case 4: {
                ((SearchViewModelCallback) fn).invoke(o);
                return;
            }
            case 5: {
                ((SwitchFunction) fn).invoke(o);
                return;
            }
            case 6: {
                ((AdvertisingDownloadLogger) fn).invoke(o);
                return;
            }
            case 7: {
                ((ActionConsumer) fn).invoke(o);
                return;
            }
            case 8: {
                ((SearchFunctionCallback) fn).invoke(o);
                return;
            }
            case 9: {
                ((SwitchFunction) fn).invoke(o);
                return;
            }
            case 10: {
                ((PaymentFunction) fn).invoke(o);
                return;
            }
            case 11: {
                ((NotificationFunction) fn).invoke(o);
                return;
            }
            case 12: {
                ((LambdaDispatch) fn).invoke(o);
                return;
            }
            case 13: {
                ((PeltaVioCallback) fn).invoke(o);
                return;
            }
            case 14: {
                ((LambdaDispatch) fn).invoke(o);
                return;
            }
            case 15: {
                ((CallbackDispatcher) fn).invoke(o);
                return;
            }
*/
            case 16: {
                ((LambdaDispatch) fn).invoke(o);
                return;
            }
// Piece: the filter, dispatch, content and function consumers (kinds 17-28 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            case 17: {
                ((FilterResultHandler) fn).invoke(o);
                return;
            }
            case 18: {
                ((FilterResultCallback) fn).invoke(o);
                return;
            }
            case 19: {
                ((LambdaDispatch) fn).invoke(o);
                return;
            }
            case 20: {
                ((FilterResultCallback) fn).invoke(o);
                return;
            }
            case 21: {
                ((FilterResultHandler) fn).invoke(o);
                return;
            }
            case 22: {
                ((ContentCallback) fn).invoke(o);
                return;
            }
            case 23: {
                ((ContentCallback) fn).invoke(o);
                return;
            }
            case 24: {
                ((Function1) fn).invoke(o);
                return;
            }
            case 25: {
                ((MultiFunction) fn).invoke(o);
                return;
            }
            case 26: {
                ((Function1) fn).invoke(o);
                return;
            }
            case 27: {
                ((MultiFunction) fn).invoke(o);
                return;
            }
            case 28: {
                ((Function1) fn).invoke(o);
                return;
            }
            // Covers id 29 and any id not listed above, including negative ones, all cast to
            // Function1.
            default: {
                ((Function1) fn).invoke(o);
                return;
            }
*/
        }
    }

    /**
     * Pairs an id with a callback of the type that id expects; nothing here checks that they
     * match.
     */
    public SearchResultConsumer(int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }
}
