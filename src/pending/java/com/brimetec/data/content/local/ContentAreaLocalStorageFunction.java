/*
 * Maps stored content-area data by dispatching on a variant to one of four static mapping methods
 * of ContentAreaLocalStorage. Each method gets the captured storage and the invoke argument, cast
 * to the type that method expects.
 */
package com.brimetec.data.content.local;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentAreaLocalStorageFunction implements Function1 {
    public final int variant;
    public final ContentAreaLocalStorage storage;

    public ContentAreaLocalStorageFunction(ContentAreaLocalStorage contentAreaLocalStorage, int i) {
        this.variant = i;
        this.storage = contentAreaLocalStorage;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Variant 1 expects a single ContentAreaEntity and the others a List; an argument of the
        // wrong shape throws ClassCastException at the cast. Variant 3 and every other unlisted
        // value map entities.
        switch (this.variant) {
            case 0:
                return ContentAreaLocalStorage.mapObservedEntities(this.storage, (List) obj);
            case 1:
                return ContentAreaLocalStorage.mapEntity(this.storage, (ContentAreaEntity) obj);
            case 2:
                return ContentAreaLocalStorage.mapTypeValues(this.storage, (List) obj);
            default:
                return ContentAreaLocalStorage.mapEntities(this.storage, (List) obj);
        }
    }
}
