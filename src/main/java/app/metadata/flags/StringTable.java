/*
 * Looks up strings and labels by integer index and checks whether an index is valid.
 */
package app.metadata.flags;

public interface StringTable {

    String getLabel(int index);

    boolean isValid(int index);

    String getString(int index);
}
