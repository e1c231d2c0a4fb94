/*
 * Callbacks for editing a node list: insert, move, replace, update and remove by index or
 * instance, plus clear and end-of-changes notices.
 */
package app.ui.compose4;

import kotlin.jvm.functions.Function2;

public interface ApplierCallbacks {
    void clearNodes();
    void insertAt(int i, Object newNode);
    void moveNodes(int from, int to, int count);
    void onClear();
    void onEndChanges();
    void removeNode(Object instance);
    void removeNodesAt(int index, int count);
    void setNodeAt(int index, Object instance);
    void updateNode(Object instance, Function2 block);
}
