/*
 * Builds ButtonTintHelper state objects from a given value, in one of two kinds chosen by the
 * constructor used. a passes this factory, the value, whether the value is null, the kind's
 * equality policy or null, and true. b returns the stored DerivedContentProvider for kind 0 and
 * defers to the parent for kind 1.
 */
package app.ui.compose4;

import androidx.compose.runtime.h_2;

import app.ui.defaults.ProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1 uses SnapshotStateKt.structuralEqualityPolicy(). Kind 0 has no policy and serves a derived content
 * provider.
 */
public final class SnapshotStateFactory extends h_2 {
    public final int kind;
    public final Object payload;

    public SnapshotStateFactory(Function0 action) {
        super(action);
        this.kind = 1;
        this.payload = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
    }

    @Override // androidx.compose.runtime.h_2
    public final ButtonTintHelper a(Object obj) {
        switch (this.kind) {
            case 0:
                return new ButtonTintHelper(this, obj, obj == null, null, true);
            default:
                return new ButtonTintHelper(this, obj, obj == null, (EqualityPolicy) this.payload, true);
        }
    }

    public SnapshotStateFactory(Function1 function1) {
        // This form passes a fixed ProviderFactory to the parent and keeps the given function
        // inside a DerivedContentProvider.
        super(new ProviderFactory(25));
        this.kind = 0;
        this.payload = new DerivedContentProvider(function1);
    }

    @Override // androidx.compose.runtime.h_2
    public ContentProvider b() {
        switch (this.kind) {
            case 0:
                return (DerivedContentProvider) this.payload;
            default:
                return super.b();
        }
    }
}
