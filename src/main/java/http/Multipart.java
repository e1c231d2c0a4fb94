/*
 * Runtime-retained annotation without members, so its presence alone is the signal.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Multipart {
}
