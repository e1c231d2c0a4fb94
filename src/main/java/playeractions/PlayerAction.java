package playeractions;

/**
 * An action of the player's control bar (skip intro, favourites, next series, ...).
 */
public interface PlayerAction {
}
