/*
 * Runtime-retained annotation with a single encoding attribute that defaults to binary.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingType {
    String encoding() default "binary";
}
