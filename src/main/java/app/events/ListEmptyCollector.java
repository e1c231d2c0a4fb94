/*
 * Flow collector that mirrors add and remove events into a list and writes to a Compose
 * MutableState whether that list is non-empty. The kind passed to the constructor selects which
 * event family it reacts to.
 */
package app.events;

import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.FlowCollector;
import app.version.Unit;

import java.util.ArrayList;

public final class ListEmptyCollector implements FlowCollector {

    // 0 tracks ListItem events, any other value tracks Position events
    public final int collectorKind;
    public final ArrayList list;
    public final MutableState state;

    public ListEmptyCollector(ArrayList arrayList, MutableState state, int collectorKind) {
        this.collectorKind = collectorKind;
        this.list = arrayList;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {

        // Both branches finish by writing the non-empty flag, even for events they ignore, so the
        // state is set again on every emission.
        switch (this.collectorKind) {
            case 0:
                BusEvent event = (BusEvent) obj;
                if (event instanceof ListItem) {
                    this.list.add(event);
                } else if (event instanceof ItemRemoval) {
                    // ArrayList.remove matches with equals and drops only the first match, so
                    // removing an item that is not present leaves the list unchanged.
                    this.list.remove(((ItemRemoval) event).item);
                }
                this.state.setValue(Boolean.valueOf(!this.list.isEmpty()));
                return Unit.INSTANCE;

            default:
                BusEvent positionEvent = (BusEvent) obj;
                if (positionEvent instanceof Position) {
                    this.list.add(positionEvent);
                } else if (positionEvent instanceof PositionRemoval2) {
                    this.list.remove(((PositionRemoval2) positionEvent).item);
                } else if (positionEvent instanceof PositionRemoval) {
                    this.list.remove(((PositionRemoval) positionEvent).item);
                }
                this.state.setValue(Boolean.valueOf(!this.list.isEmpty()));
                return Unit.INSTANCE;
        }
    }
}
