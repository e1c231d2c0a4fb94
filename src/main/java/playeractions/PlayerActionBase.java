/*
 * Abstract root for player actions; each concrete subclass must report whether it is enabled.
 */
package playeractions;

public abstract class PlayerActionBase implements PlayerAction {
    public abstract boolean isEnabled();
}
