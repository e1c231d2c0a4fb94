// Stands in for an R8-merged helper class: Compose painterResource (L), Compose Font from a font resource (d), Hilt EntryPoints.get (v), HtmlCompat.fromHtml (u), RxJava's EndConsumerHelper.setOnce (O).
package android.support.v4.media.session;

import android.text.Spanned;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.text.HtmlCompat;
import dagger.hilt.EntryPoints;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    private b_2() {
    }

    public static Painter L(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Font d(int resId, FontWeight weight) {
        return ResourceFonts.resourceFont(resId, weight);
    }

    public static <T> T v(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }

    public static Spanned u(String source) {
        return HtmlCompat.fromHtml(source == null ? "" : source, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static boolean O(AtomicReference<Disposable> upstream, Disposable next, Class<?> observer) {
        return EndConsumerHelper.setOnce(upstream, next, observer);
    }

    /** A time left, [seconds] long, as hours and minutes ("1:05"); the resource provider is not needed for it. */
    public static String w(int seconds, Object resources) {
        int minutes = Math.max(seconds, 0) / 60;
        return String.format(java.util.Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60);
    }
}
