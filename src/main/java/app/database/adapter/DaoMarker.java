/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.database.adapter;

public interface DaoMarker {
}
