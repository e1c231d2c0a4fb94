/*
 * A ValueSource whose value can also be replaced through setValue.
 */
package app.ui.compose4;

public interface MutableState extends ValueSource {
    void setValue(Object obj);
}
