// Stands in for Compose's colorResource under a minified name (p), read from the composition's Context as colorResource does.
package a;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class a_2 {
    private a_2() {
    }

    public static long p(int id, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ColorKt.Color(context.getResources().getColor(id, context.getTheme()));
    }
}
