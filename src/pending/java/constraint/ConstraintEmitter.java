package constraint;

import android.util.Log;

public final class ConstraintEmitter {

    public final b4.g_2 anchorRef;
    public final String anchorName;

    /**
     * Orientation 1 selects the vertical names; every other value, including 0, selects the
     * horizontal names.
     */
    public ConstraintEmitter(int index, b4.g_2 anchorRef, int orientation) {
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
     * The statement's order is fixed: anchor id, side name, x, then y. Its target is this
     * emitter's anchorName, not the anchor passed in.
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

            // Unknown indices are logged and keep "top", so emission still happens.
            default:
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index");
        }

        b4.b_2 anchorStatement = new b4.a_2(new char[0]);
        anchorStatement.p(b4.h_2.p(anchor.anchorId.toString()));
        anchorStatement.p(b4.h_2.p(sideName));
        anchorStatement.p(new b4.e_2(x));
        anchorStatement.p(new b4.e_2(y));
        anchorRef.I(anchorName, anchorStatement);
    }

    /**
     * Same four-part statement as emitHorizontalAnchor, built from the vertical side names.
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
            case 1:
                sideName = "right";
                break;
            // Unknown indices are logged and keep "start".
            default:
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index");
        }

        b4.b_2 anchorStatement = new b4.a_2(new char[0]);
        anchorStatement.p(b4.h_2.p(anchor.anchorId.toString()));
        anchorStatement.p(b4.h_2.p(sideName));
        anchorStatement.p(new b4.e_2(x));
        anchorStatement.p(new b4.e_2(y));
        anchorRef.I(anchorName, anchorStatement);
    }
}
