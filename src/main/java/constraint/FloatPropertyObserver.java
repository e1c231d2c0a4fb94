/*
 * Kotlin observable property that mirrors float writes into a constraint scope's container object.
 * Each time the value is set, afterChange writes the new number under a key. That key is either
 * the explicit name or, when the name is null, the property's name.
 */
package constraint;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.core.parser.CLObject;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class FloatPropertyObserver extends ObservableProperty {

    public final ConstrainScope constraints;

    /**
     * Optional key for the written number; when null, the observed property's name is used.
     */
    public final String name;

    public FloatPropertyObserver(ConstrainScope constraints, float initialValue, String name) {
        super(initialValue);
        this.constraints = constraints;
        this.name = name;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        float oldValueFloat = ((Number) oldValue).floatValue();
        float newValueFloat = ((Number) newValue).floatValue();
        // A NaN value is never written, so assigning NaN leaves the container unchanged.
        if (!Float.isNaN(newValueFloat)) {
            CLObject message = constraints.getContainerObject$constraintlayout_compose_release();
            String name = this.name;
            if (name == null) {
                name = property.getName();
            }
            message.putNumber(name, newValueFloat);
        }
    }
}
