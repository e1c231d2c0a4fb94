package app.subscription.payment;

// Piece: imports of the EventConsumer2 kinds 0-26, 28 and the default, constructed by no line of the tree; waits in src/pending/java.
/*
 import alerts.AlertCallback;
*/

import app.banner.MultiCaseLambda;

// Piece: imports of the EventConsumer2 kinds 0-26, 28 and the default, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsCallback;
 import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsFavoriteToggle;
 import com.brimetec.data.network.wildfire.WildfireFunction;

 import app.cache.disk.LambdaDispatcher;

 import app.epg2.EpgProgramsHandler;

 import fragments.FragmentResultHandler;
*/

import kotlin.jvm.functions.Function1;

// Piece: imports of the EventConsumer2 kinds 0-26, 28 and the default, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.keepalive.KeepAliveRetryHandler;

 import app.mapping2.MapperFunction;

 import results.ResultCallback;
*/

import io.reactivex.functions.Consumer;

/**
 * Forwards each value to consumer; kind must match consumer's actual class or the cast fails at
 * runtime.
 */
public final class EventConsumer2 implements Consumer {
    public final int kind;
    public final Function1 consumer;


    @Override
    public final void accept(Object obj) {
        // Several kinds share one target class; the kind also decides which cast applies, so a new
        // kind needs its own case.
        switch (kind) {
// Piece: cases of the EventConsumer2 kinds 0-26, 28 and the default, constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                ((LoginErrorCallback)consumer).invoke(obj);
                return;
            case 1:
                ((LoginErrorCallback)consumer).invoke(obj);
                return;
            case 2:
                ((ParentalControlCallback)consumer).invoke(obj);
                return;
            case 3:
                ((LoginErrorCallback)consumer).invoke(obj);
                return;
            case 4:
                ((LoginErrorCallback)consumer).invoke(obj);
                return;
            case 5:
                ((PurchaseCallback)consumer).invoke(obj);
                return;
            case 6:
                ((LoginErrorCallback)consumer).invoke(obj);
                return;
            case 7:
                ((WildfireFunction)consumer).invoke(obj);
                return;
            case 8:
                ((WildfireFunction)consumer).invoke(obj);
                return;
            case 9:
                ((WildfireFunction)consumer).invoke(obj);
                return;
            case 10:
                ((ResultCallback)consumer).invoke(obj);
                return;
            case 11:
                ((ResultCallback)consumer).invoke(obj);
                return;
            case 12:
                ((ResultCallback)consumer).invoke(obj);
                return;
            case 13:
                ((ResultCallback)consumer).invoke(obj);
                return;
            case 14:
                ((ResultCallback)consumer).invoke(obj);
                return;
            case 15:
                ((ResultCallback)consumer).invoke(obj);
                return;
            case 16:
                ((LambdaDispatcher)consumer).invoke(obj);
                return;
            case 17:
                ((AlertCallback)consumer).invoke(obj);
                return;
            case 18:
                ((WildfireFunction)consumer).invoke(obj);
                return;
            case 19:
                ((KeepAliveRetryHandler)consumer).invoke(obj);
                return;
            case 20:
                ((KeepAliveRetryHandler)consumer).invoke(obj);
                return;
            case 21:
                ((KeepAliveRetryHandler)consumer).invoke(obj);
                return;
            case 22:
                ((EpgProgramsHandler)consumer).invoke(obj);
                return;
            case 23:
                ((LambdaDispatcher)consumer).invoke(obj);
                return;
            case 24:
                ((MapperFunction)consumer).invoke(obj);
                return;
            case 25:
                ((SportEventDetailsFavoriteToggle)consumer).invoke(obj);
                return;
            case 26:
                ((SportEventDetailsCallback)consumer).invoke(obj);
                return;
*/
            case 27:
                ((MultiCaseLambda)consumer).invoke(obj);
                return;
// Piece: cases of the EventConsumer2 kinds 0-26, 28 and the default, constructed by no line of the tree; waits in src/pending/java.
/*
            case 28:
                ((FragmentResultHandler)consumer).invoke(obj);
                return;
            // Kinds above 28 and negative kinds go to FragmentResultHandler.
            default:
                ((FragmentResultHandler)consumer).invoke(obj);
*/
        }
    }

    public EventConsumer2(int kind, Function1 consumer1) {
        this.kind = kind;
        this.consumer=consumer1;
    }
}
