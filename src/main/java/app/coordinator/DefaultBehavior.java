/*
 * Marks a type with a Class value that stays readable by reflection at run time.
 */
package app.coordinator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBehavior {
    Class value();
}
