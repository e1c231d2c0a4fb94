/*
 * Stateless player action that is always enabled; every instance equals every other, so they are
 * interchangeable.
 */
package playeractions;

public final class SkipIntroAction extends PlayerActionBase {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkipIntroAction)) {
            return false;
        }
        // Nothing further to compare, since the class has no fields.
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed at 1231, the Boolean.hashCode of true, matching its constant enabled state.
        return 1231;
    }

    @Override
    public final String toString() {
        return "SkipIntroAction(isEnabled=true)";
    }
}
