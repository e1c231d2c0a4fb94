/*
 * Writes anchor constraints into a constraint-layout JSON-like object. The constructor fixes the
 * target object and the key to write under; that key comes from the emitter's own index and
 * orientation. Each emit call converts the other anchor's index to a side name and stores an array
 * [id, side, x, y] under that key.
 */
package constraint;

import android.util.Log;

import androidx.constraintlayout.core.parser.CLArray;
import androidx.constraintlayout.core.parser.CLContainer;
import androidx.constraintlayout.core.parser.CLNumber;
import androidx.constraintlayout.core.parser.CLObject;
import androidx.constraintlayout.core.parser.CLString;

public final class ConstraintEmitter {

    /**
     * Object that receives every anchor statement this emitter produces.
     */
    public final CLObject anchorRef;
    /**
     * Key for the emitted statements, naming this emitter's own side, for example "end" or
     * "bottom".
     */
    public final String anchorName;

    public ConstraintEmitter(int index, CLObject anchorRef, int orientation) {
        // Orientation 1 selects the start/end/left/right names, and any other value selects
        // top/bottom. For example, index -1 with orientation 1 gives "end".
        switch (orientation) {
            case 1: {
                this.anchorRef = anchorRef;
                // unknown indices are logged and fall back to "start"
                String anchorName = "start";
                switch(index) {
                    case -2:
                        anchorName = "start";
                        break;

                    case -1:
                        anchorName = "end";
                        break;

                    case 0:
                        anchorName = "left";
                        break;

                    case 1:
                        anchorName = "right";
                        break;

                    default:
                        Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
                }

                this.anchorName = anchorName;
                break;
            }

            default: {
                this.anchorRef = anchorRef;
                // unknown indices are logged and fall back to "top"
                String sideName = "top";
                switch(index) {
                    case 0:
                        sideName = "top";
                        break;

                    case 1:
                        sideName = "bottom";
                        break;

                    default:
                        Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
                }

                this.anchorName = sideName;
                break;
            }
        }
    }

    /**
     * Maps the target's index 0 to "top" and 1 to "bottom", then writes the statement. For
     * example, id "a", index 1, x 8, y 0 becomes ["a", "bottom", 8, 0] under anchorName. An
     * unknown index is logged and "top" is used.
     */
    public void emitHorizontalAnchor(HorizontalAnchor anchor, float x, float y) {
        int index = anchor.index;
        String sideName = "top";
        switch(index) {
            case 0:
                sideName = "top";
                break;

            case 1:
                sideName = "bottom";
                break;

            default:
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
        }

        CLContainer anchorStatement = new CLArray(new char[0]);
        anchorStatement.add(CLString.from(anchor.anchorId.toString()));
        anchorStatement.add(CLString.from(sideName));
        anchorStatement.add(new CLNumber(x));
        anchorStatement.add(new CLNumber(y));
        anchorRef.put(anchorName, anchorStatement);
    }

    /**
     * Same as emitHorizontalAnchor, but maps indices -2, -1, 0 and 1 to start, end, left and
     * right; any other index is logged and falls back to "start".
     */
    public void emitVerticalAnchor(VerticalAnchor anchor, float x, float y) {
        int index = anchor.index;
        String sideName = "start";
        switch(index) {
            case -2:
                sideName = "start";
                break;
            case -1:
                sideName = "end";
                break;
            case 0:
                sideName = "left";
                break;
            case 1:
                sideName = "right";
                break;
            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
        }

        // The array keeps a fixed order: target id string, side name, then the x and y numbers.
        CLContainer anchorStatement = new CLArray(new char[0]);
        anchorStatement.add(CLString.from(anchor.anchorId.toString()));
        anchorStatement.add(CLString.from(sideName));
        anchorStatement.add(new CLNumber(x));
        anchorStatement.add(new CLNumber(y));
        anchorRef.put(anchorName, anchorStatement);
    }
}
