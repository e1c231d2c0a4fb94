/*
 * Abstract holder of a label and an enabled flag, both fixed at construction and exposed through
 * public final fields and getters.
 */
package state;

public abstract class FlaggedValue {
    public final boolean enabled;
    public final String label;

    public FlaggedValue(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }
}
