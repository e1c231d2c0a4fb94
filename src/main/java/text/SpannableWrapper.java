/*
 * Abstract base that declares Spannable without implementing any of its methods.
 */
package text;

import android.text.Spannable;

public abstract class SpannableWrapper implements Spannable {
}
