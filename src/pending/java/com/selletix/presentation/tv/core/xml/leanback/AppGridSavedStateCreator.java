/*
 * Rebuilds AppGridLayoutManager.SavedState from a Parcel by reading the index int first and then
 * the child-state Bundle; Parcel reads are positional, so this order is fixed.
 */
package com.selletix.presentation.tv.core.xml.leanback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppGridSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        AppGridLayoutManager.SavedState state = new AppGridLayoutManager.SavedState(0);
        state.childStates = Bundle.EMPTY;
        state.index = parcel.readInt();
        // The layout manager's class loader lets any Parcelables inside the bundle be resolved.
        state.childStates = parcel.readBundle(AppGridLayoutManager.class.getClassLoader());
        return state;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppGridLayoutManager.SavedState[i];
    }
}
