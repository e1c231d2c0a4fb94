/*
 * Composable body: when it must run, it calls z.g_2.b with b_2.L's result for index, fixed text
 * and a z.g_2.l modifier.
 */
package purchase.screen;

import androidx.compose.runtime.Composer;

import f0.r0_2;

@SuppressWarnings("Convert2Lambda")
public final class BackNavigationButton implements kotlin.jvm.functions.Function2 {
    public final int index;

    public BackNavigationButton(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;

        int argument = (Integer) o2;
        // Flags whose low two bits equal 2 report no change: argument 2 lets the composer skip,
        // while 0 or 1 runs the body.
        if(composer.shouldExecute((argument & 3) != 2, argument & 1)) {
            androidx.compose.ui.Modifier modifier = z.g_2.l(r0_2.c, false, null, 2);
            z.g_2.b(android.support.v4.media.session.b_2.L(this.index, composer, 0),
                    "Back navigation button ", modifier,
                    null, null, 0.0F,
                    composer, 440, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
