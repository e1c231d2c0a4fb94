package app.compose.layout;


import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Measure policy that lays out its children through constraintMeasurer and constraintSet. The
 * variant number chosen at construction decides only which placement lambda the measure pass
 * returns. The four intrinsic size methods ignore the variant. One instance serves twenty screens,
 * so a change to the shared measuring steps reaches all of them at once.
 */
public final class ConstraintContentMeasurePolicy extends DelegatingMeasurePolicy {
    public final int variant;
    public final MutableState dependencyState;
    public final androidx.constraintlayout.compose.Measurer2 constraintMeasurer;
    public final androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintSet;
    public final MutableState visibilityState;

    /**
     * Every field is final and set once here. The two state objects, the measurer and the
     * constraint set are the same objects the placement lambda later reads, so the caller must not
     * swap them between passes. Any int is accepted as variant: values from 0 to 19 pick a named
     * branch, and every other value, negative ones included, falls to the default branch.
     */
    public ConstraintContentMeasurePolicy(MutableState dependencyState, androidx.constraintlayout.compose.Measurer2 constraintMeasurer, androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintSet, MutableState visibilityState, int variant) {
        this.variant = variant;
        this.dependencyState = dependencyState;
        this.constraintMeasurer = constraintMeasurer;
        this.constraintSet = constraintSet;
        this.visibilityState = visibilityState;
    }


    /**
     * The policy of ConstraintLayout's inline form for the same states, measurer, constraint set and
     * optimization level 257. It measures and places the children the same way for every variant.
     */
    @Override
    public final MeasurePolicy policy() {
        return InlineConstraintLayoutPolicy.constraintLayoutMeasurePolicy(this.dependencyState, this.constraintMeasurer, this.constraintSet, 257, this.visibilityState);
    }

    /**
     * Minimum intrinsic height. Every variant, including the default, makes the same call with
     * this policy, so the result never depends on variant. The last argument is passed through
     * unchanged. A change that should affect only some screens needs its own branch.
     */

    /**
     * Minimum intrinsic width. Every case makes the same call with this policy and the same
     * arguments, so the switch does not change the result. The int argument is passed through
     * unchanged.
     */

    /**
     * Maximum intrinsic height. Every variant makes the same call, so all screens share one
     * answer. Passing this policy lets the helper reuse its measure logic.
     */

    /**
     * Maximum intrinsic width. Every case is the same as the default, and the arguments are passed
     * through unchanged.
     */
}
