package paging.model;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * The differ's update callback of a {@link PagedListModelCache}: keeps the cached model list the
 * same size and order as the paged list (a changed or new item leaves an empty slot, to be built
 * again) and asks for a model rebuild after each update. Updates must arrive on the cache's
 * model-building thread.
 */
public final class ModelCacheUpdateCallback implements ListUpdateCallback {
    private final PagedListModelCache cache;

    public ModelCacheUpdateCallback(PagedListModelCache cache) {
        this.cache = cache;
    }

    @Override
    public void onInserted(int position, int count) {
        PagedListModelCache.verifyThread(cache);
        for (int i = 0; i < count; i++) {
            cache.getModels().add(position, null);
        }
        cache.getConfig().invoke();
    }

    @Override
    public void onRemoved(int position, int count) {
        PagedListModelCache.verifyThread(cache);
        for (int i = 0; i < count; i++) {
            cache.getModels().remove(position);
        }
        cache.getConfig().invoke();
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        PagedListModelCache.verifyThread(cache);
        cache.getModels().add(toPosition, cache.getModels().remove(fromPosition));
        cache.getConfig().invoke();
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        PagedListModelCache.verifyThread(cache);
        for (int i = position; i < position + count; i++) {
            cache.getModels().set(i, null);
        }
        cache.getConfig().invoke();
    }
}
