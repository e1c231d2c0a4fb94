/*
 * Member-less annotation kept at run time, so reflection can detect it.
 */
package app.version;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
