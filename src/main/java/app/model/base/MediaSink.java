/*
 * A marker interface: a Stream2 that adds no members of its own.
 */
package app.model.base;

public interface MediaSink extends Stream2
{
}
