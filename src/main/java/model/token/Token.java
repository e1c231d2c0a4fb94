// Stands in for the missing base of PrimaryToken and SecondaryToken (a tab token carrying one int), written from its subclasses and their callers.
package model.token;

public abstract class Token {
    public final int value;

    protected Token(int value) {
        this.value = value;
    }
}
