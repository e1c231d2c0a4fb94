/*
 * Modifier node that links to sibling and child nodes of its own type and stores a size; a reset
 * clears both links but leaves size as it was.
 */
package app.dragdrop

import androidx.compose.ui.Modifier.Node as ModifierNode

class DragAndDropNode :
    ModifierNode() {


    var sibling: DragAndDropNode? = null
    var child: DragAndDropNode? = null
    var size: Long = 0


    override fun onReset() {
        sibling = null
        child = null
    }
}
