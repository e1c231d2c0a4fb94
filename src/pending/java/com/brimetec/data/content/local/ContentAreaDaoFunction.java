/*
 * Wraps a ContentAreaDao_Impl and an integer variant as a one-argument function that takes a
 * SQLiteConnection and runs one of two area queries on it, so one class can serve as either query
 * callback.
 */
package com.brimetec.data.content.local;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ContentAreaDaoFunction implements Function1 {
    public final int variant;
    public final ContentAreaDao_Impl dao;

    public ContentAreaDaoFunction(ContentAreaDao_Impl contentAreaDao_Impl, int i) {
        this.variant = i;
        this.dao = contentAreaDao_Impl;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Only variant 0 selects the observed-areas query; every other value, negatives included,
        // falls through to the all-areas query.
        switch (this.variant) {
            case 0:
                return ContentAreaDao_Impl.queryObservedAreas(this.dao, (SQLiteConnection) obj);
            default:
                return ContentAreaDao_Impl.queryAllAreas(this.dao, (SQLiteConnection) obj);
        }
    }
}
