/*
 * Token subtype whose constructor passes its int value on to the Token constructor.
 */
package model.token;

public final class PrimaryToken extends Token {
    public PrimaryToken(int primaryToken) {
        super(primaryToken);
    }
}
