/*
 * Parent-data node that writes its weight and fill onto a CrossAxisAlignData for the parent
 * layout.
 */
package compose.layout;

import ui.layout.ParentDataModifier;

import ui.zindex.ModifierNode;

import androidx.compose.ui.unit.Density;

public final class CrossAxisAlignNode extends ModifierNode implements ParentDataModifier {
    public float weight;
    public boolean fill;

    @Override
    public final Object modifyData(Density density, Object data) {
        // Data that is null or of any other type is replaced by a fresh CrossAxisAlignData rather
        // than merged.
        CrossAxisAlignData crossAxisAlignData = data instanceof CrossAxisAlignData ? (CrossAxisAlignData) data : null;
        if (crossAxisAlignData == null) {
            crossAxisAlignData = new CrossAxisAlignData();
        }
        crossAxisAlignData.weight = this.weight;
        crossAxisAlignData.fill = this.fill;
        return crossAxisAlignData;
    }
}
