/*
 * Runtime-retained annotation declaring nothing beyond its presence on an element.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Unwrapped {
}
