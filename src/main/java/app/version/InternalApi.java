/*
 * Annotation type with no members and the default class-file retention.
 */
package app.version;

public @interface InternalApi {
}
