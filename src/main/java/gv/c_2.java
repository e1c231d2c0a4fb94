// Stands in for ViewBindings under a minified name (l findChildViewById, with the arguments in the order the code passes them).
package gv;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    public static View l(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
