/*
 * Modifier element keyed by a function, paired with a ConstraintReferences scope. Equality and
 * hashing use only the key function, so two elements with different scopes but the same key are
 * equal. Method j builds an AssetInfoRowPreviewCreator from both fields, while a and d delegate to
 * ChannelSelectionUtils.
 */
package constraint;

import androidx.compose.ui.platform.q_2;

import app.hashing.ChannelSelectionUtils;

import w2.p0_2;

public final class ConstraintScope2 extends p0_2 implements t2.p0_2 {

    public final ConstraintReferences scope;
    public final kotlin.jvm.functions.Function1 key;

    public ConstraintScope2(ConstraintReferences scope, kotlin.jvm.functions.Function1 key) {
        int inspectorFlag = q_2.a;
        this.scope = scope;
        this.key = key;
    }

    @Override
    public final boolean a(kotlin.jvm.functions.Function1 predicate) {
        return ChannelSelectionUtils.applyFilter(this, predicate);
    }

    @Override
    public final androidx.compose.ui.Modifier d(androidx.compose.ui.Modifier change) {
        return ChannelSelectionUtils.combineModifiers(this, change);
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        // A non-matching type becomes null, so the comparison below sees a null key for it.
        if (other instanceof ConstraintScope2) {
        } else {
            other = null;
        }

        ConstraintScope2 that = (ConstraintScope2) other;
        kotlin.jvm.functions.Function1 otherKey = null;
        if (that != null) {
            otherKey = that.key;
        }

        // Keys are compared by reference rather than with equals, so only the identical function
        // instance matches.
        if (this.key == otherKey) {
            isEqual = true;
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    @Override
    public final Object h(Object initial, kotlin.jvm.functions.Function2 operation) {
        // Folds this element into the accumulator by calling operation once with the initial value
        // and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final Object j() {
        return new AssetInfoRowPreviewCreator(this.scope, this.key);
    }
}
