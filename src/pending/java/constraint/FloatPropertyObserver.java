package constraint;

import kotlin.reflect.KProperty;

public final class FloatPropertyObserver extends nk0.a_2 {

    public final ConstraintScope constraints;

    public final String name;

    public FloatPropertyObserver(ConstraintScope constraints, float initialValue, String name) {
        super(initialValue);
        this.constraints = constraints;
        this.name = name;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        float oldValueFloat = ((Number) oldValue).floatValue();
        float newValueFloat = ((Number) newValue).floatValue();
        // NaN is treated as "no value" and never forwarded.
        if (!Float.isNaN(newValueFloat)) {
            b4.b_2 message = constraints.b;
            String name = this.name;
            // A null name falls back to the observed property's own name.
            if (name == null) {
                name = property.getName();
            }
            message.K(newValueFloat, name);
        }
    }
}
