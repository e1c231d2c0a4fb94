/*
 * Runnable that carries an owner, an int index and a payload, and on run casts them according to
 * kind to deliver one event. The kinds are: an activity result from a synchronous contract (0) or
 * from a failed IntentSender launch (1), rebinding and measuring a tracked header (2), routing a
 * stream message (3), a media event (4), scrolling a promo row (5), notifying a listener set (6),
 * and relaying a playback event (7). Any other kind dispatches to a listener. Two constructors
 * differ only in argument order, and the third fixes kind 5.
 */
package app.compat;

import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AreaBannerItemsAdapter;
import app.binding.PromoRowBinding;
import app.browser.BaseRowBinder;
import app.browser.PromoBannerRowBinder;
import app.decor.HeaderPositionTracker;
import app.dispatch.DispatchListener;
import app.dispatch.DispatchTarget;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import app.listeners.ListenerEvent;
import app.listeners.ListenerHolder;
import app.logging.JsonMapper;
import app.media.MediaEventSource;
import app.media.MediaItemKey;
import app.media.events.MediaEventListener;
import app.playback.PlaybackListener;
import app.row.IntCache;
import solretix.PreviewViewHolder;
import recycler.PreviewHolderBase;
import app.recycler.RecyclerAdapterBase;
import app.relay.EventRelay;
import app.streams.StreamListener;
import app.tv.binding.PrimaryCardHolder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import rows.GridWidgetContract;

public final class DispatchRunnable implements Runnable
{
  public final int kind;
  public final Object owner;
  public final int index;
  public final Object payload;

  public DispatchRunnable( final Object owner, final int index, final Object payload, final int kind ) {
    super();
    this.kind = kind;
    this.owner = owner;
    this.index = index;
    this.payload = payload;
  }

  private void onPretick ( ) {
        // Each kind casts owner and payload to different types, so a kind paired with the wrong
        // objects fails here with ClassCastException, not at construction.
        switch (this.kind) {
            case 0: {
                // The synchronous result already holds the output, so it is delivered directly
                // without launching anything.
                final Object o = ((ActivityResultContract.SynchronousResult)this.payload).getValue();
                // Here index is a request code; the registry drops a code with no registered key,
                // keeps the result pending while no callback is set, and otherwise delivers it once
                // per launch.
                ((ActivityResultRegistry)this.owner).dispatchResult(this.index, o);
                break;
            }
            case 1: {
                final ActivityResultRegistry resultRegistry2 = (ActivityResultRegistry)this.owner;
                final IntentSender.SendIntentException e = (IntentSender.SendIntentException)this.payload;
                final int index = this.index;
                // Reports the failed IntentSender launch as result code 0,
                // Activity.RESULT_CANCELED, with the exception attached under the
                // send-intent-exception extra. The caller therefore receives an error result
                // instead of a thrown exception.
                resultRegistry2.dispatchResult(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
                break;
            }
            case 2: {
                final HeaderPositionTracker tracker = (HeaderPositionTracker)this.owner;
                final RecyclerView recyclerView = (RecyclerView)this.payload;
                final int included = this.index;
                final PreviewHolderBase headerHolder = tracker.headerHolder;
                final RecyclerAdapterBase adapter = (RecyclerAdapterBase)recyclerView.getAdapter();
                // Without a header holder or an adapter, nothing is bound and headerPosition keeps
                // its previous value.
                if (headerHolder != null && adapter != null) {
                    adapter.bindHolder(headerHolder, included);
                    final PreviewHolderBase boundHolder = tracker.headerHolder;
                    if (boundHolder != null) {
                        final View itemView = boundHolder.itemView;
                        if (itemView != null) {
                            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the header may take up
                            // to the RecyclerView's measured size in each dimension.
                            itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), Integer.MIN_VALUE));
                            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                            // Centers the header horizontally. For example, a 1080-wide list with
                            // a 600-wide header gives an offset of (1080 - 600) / 2 = 240.
                            tracker.headerOffsetX = (recyclerView.getWidth() - itemView.getMeasuredWidth()) / 2;
                        }
                    }
                    tracker.headerPosition = included;
                    break;
                }
                break;
            }
            case 3: {
                final com.google.firebase.firestore.remote.a_2 stream = (com.google.firebase.firestore.remote.a_2)((StreamListener)this.owner).stream;
                final int index2 = this.index;
                final Object payload = this.payload;
                JsonMapper.log(stream.getClass().getSimpleName(), "(%x) Stream received (%s): %s", new Object[] { System.identityHashCode(stream), index2, payload });
                // Index 1 routes the payload to e, and every other index routes it to f.
                if (index2 == 1) {
                    stream.e(payload);
                    break;
                }
                stream.f(payload);
                break;
            }
            case 5: {
                final BaseRowBinder binder = (PromoBannerRowBinder)this.owner;
                final PreviewViewHolder holder = (PrimaryCardHolder)this.payload;
                // The provider's entries map the index to a saved scroll position. A missing
                // provider, map or entry yields -1, which leaves the row unscrolled.
                final IntCache provider = binder.getGridRowContract().getFocusablePositionChangedListener();
                LinkedHashMap entries;
                int intValue;
                if (provider != null && (entries = provider.entries) != null) {
                    final Object position = entries.get(this.index);
                    intValue = ((Number)(position == null ? Integer.valueOf(-1) : position)).intValue();
                }
                else {
                    intValue = -1;
                }
                if (intValue != -1) {
                    // Any throwable from the scroll is caught and wrapped into a failure result
                    // that is then discarded, so it never escapes run.
                    try {
                        final PromoRowBinding binding = (PromoRowBinding)holder.binding;
                        if (binding != null) {
                            binding.promoList.scrollToPosition(intValue);
                        }
                    }
                    catch (final Throwable t) {
                        kotlin.ResultKt.createFailure(t);
                    }
                }
                break;
            }
            default: {
                // Kinds without a case of their own land here and pass the target's source and
                // key, plus index, to the listener.
                final DispatchTarget target = (DispatchTarget)this.owner;
                ((DispatchListener)this.payload).onDispatch(target.source, target.key, this.index);
                break;
            }
            case 4: {
                ((MediaEventListener)((MediaEventSource)this.owner).listener).onEvent(this.index, this.payload);
                break;
            }
            case 6: {
                final CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet)this.owner;
                final ListenerEvent event = (ListenerEvent)this.payload;
                final int index3 = this.index;
                // Iterates a snapshot of the copy-on-write set, so listeners added or removed
                // during invoke do not affect this pass.
                final Iterator<ListenerHolder> iterator = ((CopyOnWriteArraySet<ListenerHolder>)copyOnWriteArraySet).iterator();
                while (iterator.hasNext()) {
                    final ListenerHolder listenerHolder = iterator.next();
                    // Released holders are skipped. An index of -1 records no flag, yet the
                    // listener is still marked notified and invoked.
                    if (!listenerHolder.released) {
                        if (index3 != -1) {
                            listenerHolder.flags.add(index3);
                        }
                        listenerHolder.notified = true;
                        event.invoke(listenerHolder.listener);
                    }
                }
                break;
            }
            case 7: {
                final EventRelay relay = (EventRelay)this.owner;
                final Pair pair = (Pair)this.payload;
                final int index4 = this.index;
                ((PlaybackListener)relay.host.listener).onMediaEvent((Integer)pair.first, (MediaItemKey)pair.second, index4);
                break;
            }
        }
    }
  
  @Override
  public final void run() {
   onPretick();
  }

  public DispatchRunnable( final Object owner, final Object payload, final int index, final int kind ) {
    super();
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
    this.index = index;
  }

  public DispatchRunnable( final PromoBannerRowBinder binder, final int index, final AreaBannerItemsAdapter adapter, final PrimaryCardHolder holder ) {
    super();
    this.kind = 5;
    this.owner = binder;
    this.index = index;
    this.payload = holder;
  }
}
