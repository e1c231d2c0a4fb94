/*
 * An empty marker interface; unlike Reader, it does not extend Stream2.
 */
package app.model.base;

public interface Writer
{
}
