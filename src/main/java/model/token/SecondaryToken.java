/*
 * Token subtype whose constructor passes its int value unchanged to Token.
 */
package model.token;

public final class SecondaryToken extends Token {
    public SecondaryToken(int token) {
        super(token);
    }
}
