/*
 * Describes a painter-backed node by its painter, alignment and content scale, with alpha fixed at
 * 1.0. create builds a ContentPainterNode from these values. update copies them onto an existing
 * node, requests a remeasure only when SizeCompare finds the painters' h() values differ, and
 * requests a redraw every time.
 */
package app.ui.content

import coil.compose.AsyncImagePainter
import app.helpers.CommonUtils
import geometry.SizeCompare
import androidx.compose.ui.layout.ContentScale
import modifier.AlignmentRule
import app.tv.state.NodeElement
import nodes.NodeUtils

class ContentPainterElement(
    val painter: AsyncImagePainter,
    val alignment: AlignmentRule,
    val contentScale: ContentScale,
) : NodeElement<ContentPainterNode>() {
    /**
     * Equality rests on the three fields; the 1.0f comparison always holds, matching the fixed
     * alpha that hashCode also mixes in.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ContentPainterElement && painter == other.painter && alignment == other.alignment && contentScale == other.contentScale && 1.0f.compareTo(
        1.0f
    ) == 0

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = result * 31 + alignment.hashCode()
        result = result * 31 + contentScale.hashCode()
        return CommonUtils.mixHash(result * 31, 1.0f, 31)
    }

    override fun create(): ContentPainterNode {
        return ContentPainterNode().apply {
            this.painter = this@ContentPainterElement.painter
            this.alignment = this@ContentPainterElement.alignment
            this.contentScale = this@ContentPainterElement.contentScale
            this.alpha = 1.0f
        }
    }

    override fun update(node: ContentPainterNode) {
        // This must run before node.painter is overwritten below, because it compares the node's
        // old painter with the new one.
        var invalidateScene = !SizeCompare.isSame(node.painter.h(), painter.h())

        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = 1.0f

        if (invalidateScene) {
            NodeUtils.requestRemeasure(node)
        }

        // A redraw is requested even when no field changed.
        NodeUtils.requestRedraw(node)
    }

    override fun toString(): String = "ContentPainterElement" + "(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=1.0, colorFilter=null)"
}
