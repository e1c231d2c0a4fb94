/*
 * Runtime-retained annotation declaring no members, so it can only be checked for presence.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Nonnull {
}
