// Stands in for an R8-merged helper class: Compose stringResource (G), view show/hide (F, p), ContextCompat.getDrawable (i).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.core.content.ContextCompat;

public final class c_2 {
    private c_2() {
    }

    public static String G(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void F(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void p(View view) {
        view.setVisibility(View.GONE);
    }

    public static Drawable i(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
