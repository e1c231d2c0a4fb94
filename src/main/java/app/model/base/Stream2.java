/*
 * The empty root marker interface that Reader and MediaSink extend.
 */
package app.model.base;

public interface Stream2
{
}
