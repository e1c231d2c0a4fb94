package app.dragdrop

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import app.auth2.AuthRepository
 import drm.error.CategoryBinder
 import drm.error.ListLinker
 import androidx.compose.ui.layout.LayoutCoordinates
 import ui.layout.KeyedNode
 import ui.layout.NodeUtils
 import ui.layout.PlacementAwareNode
 import androidx.compose.ui.Modifier.Node as ModifierNode
*/
// Piece: the node's traversable and placement roles; no line of the tree constructs this node, so they wait in src/pending/java.
/*
    ModifierNode(),
    KeyedNode,
    PlacementAwareNode {
*/
// Piece: the traverse key, which no line of the tree reads; it waits in src/pending/java.
/*
    override val traverseKey: Any
        get() = DragAndDropTraversableKey
*/
// Piece: the drag-and-drop dispatch and measurement callbacks; no line of the tree constructs this node or calls them, so they wait in src/pending/java.
/*
    fun dispatchStarted(c: AuthRepository): Boolean {
        // The child answers first; the sibling is asked only when there is no child, and the
        // result is false when neither exists.
        return child?.dispatchStarted(c) ?: sibling?.dispatchStarted(c) ?: false
    }

    fun dispatchEntered(c: AuthRepository) {
        // A sibling takes the event when present; the child gets it only when there is no sibling.
        sibling?.dispatchEntered(c) ?: child?.dispatchEntered(c)
    }

    fun dispatchExited(c: AuthRepository) {
        sibling?.dispatchExited(c)
        child?.dispatchExited(c)
        // The child is cleared so the next move searches for a target again.
        child = null
    }

    fun dispatchMoved(c: AuthRepository) {
        // Keep the current child while the event stays inside it, otherwise look for another one
        val previousChild = child
        val currentChild = previousChild?.takeIf {
            ListLinker.isPointInsideNode(it, CategoryBinder.packDragPosition(c))
        } ?: run {
            // A detached node skips the search, leaving no child.
            if (!node.isAttached) {
                null
            } else {
                var match: KeyedNode? = null
                NodeUtils.firstDescendantOrNull(this) { descendant ->
                    val found = descendant is DragAndDropNode &&
                        descendant.node.isAttached &&
                        ListLinker.isPointInsideNode(descendant, CategoryBinder.packDragPosition(c))
                    if (found) {
                        match = descendant
                    }
                    // Keep traversing until a match is found
                    !found
                }
                match
            }
        } as DragAndDropNode?

        if (currentChild != null && previousChild == null) {
            currentChild.dispatchEntered(c)
            currentChild.dispatchMoved(c)
            sibling?.dispatchExited(c)
        } else if (currentChild == null && previousChild != null) {
            sibling?.run {
                dispatchEntered(c)
                dispatchMoved(c)
            }
            previousChild.dispatchExited(c)
        } else if (currentChild != previousChild) {
            currentChild?.dispatchEntered(c)
            currentChild?.dispatchMoved(c)
            previousChild?.dispatchExited(c)
        } else {
            currentChild?.dispatchMoved(c)
                ?: sibling?.dispatchMoved(c)
        }
        // Stored last so the next move compares against this target.
        child = currentChild
    }

    fun dispatchEnded(c: AuthRepository) {
        sibling?.dispatchEnded(c) ?: child?.dispatchEnded(c)
    }

    override fun onRemeasured(size: Long) {
        this.size = size
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        // Only the size is tracked, in onRemeasured.
    }
*/
