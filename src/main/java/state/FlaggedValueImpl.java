/*
 * Concrete FlaggedValue that only forwards its label and flag to the base constructor.
 */
package state;

public final class FlaggedValueImpl extends FlaggedValue {
    public FlaggedValueImpl(String label, boolean enabled) {
        super(label, enabled);
    }
}
