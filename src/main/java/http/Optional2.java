/*
 * Runtime-retained annotation with no attributes, so it can only be detected.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Optional2 {
}
