/*
 * Closeable that forwards close to its DiskCacheEditor; closing it twice still lowers that
 * editor's entry count only once.
 */
package app.cache.disk;

import java.io.Closeable;

public final class DiskCacheEditorCloser implements Closeable {
    public final DiskCacheEditor editor;

    public DiskCacheEditorCloser(DiskCacheEditor diskCacheEditor) {
        this.editor = diskCacheEditor;
    }

    @Override
    public final void close() {
        this.editor.close();
    }
}
