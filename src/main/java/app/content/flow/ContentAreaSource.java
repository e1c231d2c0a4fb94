/*
 * Holds the content-area repository and a store that is created lazily.
 */
package app.content.flow;

import app.logging4.MessageLogger;
import initializers.InstanceInitializer;
import contentarea.ContentAreaRepository;

public final class ContentAreaSource {
    public final kotlin.Lazy lazyStore;
    public final ContentAreaRepository repository;

    public ContentAreaSource(ContentAreaRepository contentAreaRepository, MessageLogger messageLogger) {
        repository = contentAreaRepository;
        // kotlin.LazyKt.lazy is synchronized by default, so the InstanceInitializer runs at most
        // once, on the first access of the value.
        lazyStore = kotlin.LazyKt.lazy(new InstanceInitializer(11));
    }
}
