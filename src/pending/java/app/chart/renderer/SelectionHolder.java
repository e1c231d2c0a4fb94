package app.chart.renderer;

// Piece: imports of the fenced cases below; they wait in src/pending/java.
/*
 import android.view.View;

 import com.github.mikephil.charting.data.DataSet;
 import com.github.mikephil.charting.data.Entry;
 import com.kyivstar.tv.nonmarket.R;

 import app.mapping2.j0_2;

 import app.chart.renderer.f_2;

 import app.dispatch6.m0_2;

 import java.util.List;

 import l40.c0;

 import w0.m_2;
*/
// Piece: a member of this merged holder that no line of the tree calls (the tree builds it only from a view, kind 4); it waits in src/pending/java.
/*
    public SelectionHolder(int kind) {
        this.kind = kind;
    }

    public SelectionHolder(int start, int count, int flags, j0_2 source) {
        this.kind = 5;
        this.start = start;
        this.count = count;
        this.flags = flags;
        this.source = source;
    }
*/
// Piece: a member of this merged holder that no line of the tree calls (the tree builds it only from a view, kind 4); it waits in src/pending/java.
/*
    public SelectionHolder(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
*/
// Piece: a member of this merged holder that no line of the tree calls (the tree builds it only from a view, kind 4); it waits in src/pending/java.
/*
    public void insert(c0 node) {
        node.C = null;
        node.A = null;
        node.B = null;
        node.J = 1;
        // start, count and flags act as a counter: the low bit of flags is forced to 1 before and
        // after the push.
        if (this.start > 0 && (this.flags & 1) == 0) {
            this.flags++;
            this.start--;
            this.count++;
        }
        node.A = (c0) this.source;
        this.source = node;
        this.flags++;
        if (this.start > 0 && (this.flags & 1) == 0) {
            this.flags++;
            this.start--;
            this.count++;
        }
        int mask = 4;
        while (true) {
            // Each full run of low one bits means a carry: two roots merge under a new parent, one
            // level higher.
            if ((this.flags & (mask - 1)) == mask - 1) {
                if (this.count == 0) {
                    c0 newRoot = (c0) this.source;
                    c0 oldRoot = newRoot.A;
                    c0 rootParent = oldRoot.A;
                    oldRoot.A = rootParent.A;
                    this.source = oldRoot;
                    oldRoot.B = rootParent;
                    oldRoot.C = newRoot;
                    oldRoot.J = newRoot.J + 1;
                    rootParent.A = oldRoot;
                    newRoot.A = oldRoot;
                } else if (this.count == 1) {
                    c0 newRoot = (c0) this.source;
                    c0 oldRoot = newRoot.A;
                    this.source = oldRoot;
                    oldRoot.C = newRoot;
                    oldRoot.J = newRoot.J + 1;
                    newRoot.A = oldRoot;
                    this.count = 0;
                } else if (this.count == 2) {
                    this.count = 0;
                }
                mask *= 2;
            } else {
                return;
            }
        }
    }

    public m_2 createHighlight(int index) {
        return new m_2(
            pn0.b_2.n((j0_2) this.source, index), index, 1L
        );
    }
*/
// Piece: a member of this merged holder that no line of the tree calls (the tree builds it only from a view, kind 4); it waits in src/pending/java.
/*
    public int getRangeLength() {
        return this.flags - this.count;
    }

    public int getIndexAt(int index) {
        return ((m0_2) this.source).p[this.count + index];
    }

    public Object getObjectAt(int index) {
        return ((m0_2) this.source).r[this.flags + index];
    }

    public void updateRange(bd.a_2 chart, yc.d_2 dataSet) {
        ((f_2) this.source).B.getClass();
        // This always evaluates to 1, so flags equals the full visible entry span.
        float max = Math.max(0.0f, Math.min(1.0f, 1.0f));
        float lowestVisibleX = chart.getLowestVisibleX();
        float highestVisibleX = chart.getHighestVisibleX();
        Entry entryByXValue = dataSet.c(
            lowestVisibleX,
            Float.NaN,
            DataSet.Rounding.DOWN
        );
        List<Entry> entries = dataSet.o;
        Entry entryByXValue2 = dataSet.c(
            highestVisibleX,
            Float.NaN,
            DataSet.Rounding.UP
        );
        // A missing entry maps to index 0.
        this.start = entryByXValue == null ? 0 : entries.indexOf(entryByXValue);
        this.count = entryByXValue2 != null ? entries.indexOf(entryByXValue2) : 0;
        this.flags = (int) (max * ((float) (this.count - this.start)));
    }
*/
// Piece: the selection and empty texts (kinds 5, 2), constructed by no line of the tree; wait in src/pending/java.
/*
            case 5:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SelectionInfo(");
                sb2.append("id=");
                sb2.append(1);
                sb2.append(", ");
                sb2.append("range=(");
                j0_2 id = (j0_2) this.source;
                sb2.append(this.start);
                sb2.append('-');
                sb2.append(pn0.b_2.n(id, this.start));
                sb2.append(',');
                sb2.append(this.count);
                sb2.append('-');
                sb2.append(pn0.b_2.n(id, this.count));
                sb2.append("), ");
                sb2.append("prevOffset=");
                sb2.append(this.flags);
                sb2.append(')');
                return sb2.toString();
            case 2:
                return "";
*/
