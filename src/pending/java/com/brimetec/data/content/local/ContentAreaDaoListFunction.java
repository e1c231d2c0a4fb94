/*
 * Bundles a ContentAreaDao_Impl, a list of items and a variant into a function of a
 * SQLiteConnection that either updates or inserts that list. The list is captured at construction
 * and passed as is to the DAO call.
 */
package com.brimetec.data.content.local;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ContentAreaDaoListFunction implements Function1 {
    public final int variant;
    public final ContentAreaDao_Impl dao;
    public final List items;

    public ContentAreaDaoListFunction(ContentAreaDao_Impl contentAreaDao_Impl, List list, int i) {
        this.variant = i;
        this.dao = contentAreaDao_Impl;
        this.items = list;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Only variant 0 updates; any other value inserts the same captured list.
        switch (this.variant) {
            case 0:
                return ContentAreaDao_Impl.updateAreas(this.dao, this.items, (SQLiteConnection) obj);
            default:
                return ContentAreaDao_Impl.insertAreas(this.dao, this.items, (SQLiteConnection) obj);
        }
    }
}
