/*
 * Holds one snapshot of an indirect pointer: its id, time, position, pressed state and pressure,
 * alongside the previous time, position and pressed state. All fields are fixed at construction
 * except isConsumed, which starts false and can be set later. toString lists every field,
 * formatting the id with n_2.j and both positions with b_2.h.
 */
package app.pointer.input;

import b2.b_2;

import p2.n_2;

public final class IndirectPointerInputChange {
    public final long id;
    /**
     * Paired with previousUptimeMillis. Both are printed as raw numbers, unlike the id and the
     * positions.
     */
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public boolean isConsumed;

    public IndirectPointerInputChange(final long id, final long uptimeMillis, final long position, final boolean pressed, final float pressure, final long previousUptimeMillis, final long previousPosition, final boolean previousPressed) {
        super();
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    /**
     * Output shape is IndirectPointerInputChange(id=..., ..., isConsumed=false), with the fields
     * in declaration order.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IndirectPointerInputChange(id=");
        sb.append((Object) n_2.j(id));
        sb.append(", uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append(", position=");
        sb.append((Object) b_2.h(position));
        sb.append(", pressed=");
        sb.append(pressed);
        sb.append(", pressure=");
        sb.append(pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) b_2.h(previousPosition));
        sb.append(", previousPressed=");
        sb.append(previousPressed);
        sb.append(", isConsumed=");
        sb.append(isConsumed);
        sb.append(')');
        return sb.toString();
    }
}
