/*
 * A marker interface that narrows Reader, itself a Stream2, and adds no members.
 */
package app.model.base;

public interface MediaSource extends Reader
{
}
