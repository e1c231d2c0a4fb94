/*
 * Two singleton options compared by identity, since the class defines no fields or equals.
 */
package app.state.option;

public final class OptionValue extends OptionBase {
    public static final OptionValue first = new OptionValue();

    public static final OptionValue second = new OptionValue();

}
