/*
 * Holds a modifier, a flag, the a_2 content and a title until Compose invokes it, then hands them
 * to b_2.f together with the Composer.
 */
package app.dispatch3;

import android.support.v4.media.session.b_2;

import androidx.compose.runtime.internal.a_2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.compose4.RecomposeUtil;
import androidx.compose.ui.Modifier;
import app.version.Unit;

public final class PackageTitleContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final a_2 content;
    public final String title;

    /**
     * The trailing int is accepted but not stored.
     */
    public PackageTitleContent(Modifier modifier, boolean z, a_2 composableLambda, String str, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.content = composableLambda;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming changed flags are unboxed and dropped; a fixed value from
        // RecomposeUtil.updateChangedFlags is passed instead.
        b_2.f(this.modifier, this.enabled, this.content, this.title, composer, RecomposeUtil.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
