/*
 * Lets an object expose its attached annotations as one Annotations collection.
 */
package app.annotations;

public interface AnnotatedHolder {
    Annotations getAnnotations();
}
