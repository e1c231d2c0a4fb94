/*
 * Exposes a single shared EmptyAnnotations instance, created once when the class loads.
 */
package app.annotations;

public final class AnnotationsKt {
    public static final EmptyAnnotations EMPTY = new EmptyAnnotations();
}
