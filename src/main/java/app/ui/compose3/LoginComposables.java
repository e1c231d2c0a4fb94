/*
 * Holds one shared composable content object, built at class load; both stability constants are
 * zero.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.a_2;

import app.compose.layout.SwitchFunction2;

public abstract class LoginComposables {

    public static final a_2 content = new a_2(new SwitchFunction2(5), -1889716180, false);
    public static final int stability = 0;
    public static final int contentStability = 0;
}
