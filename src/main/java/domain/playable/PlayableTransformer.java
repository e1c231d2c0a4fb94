/*
 * Single-method contract mapping one PlayableInfo to another, so a lambda can implement it.
 */
package domain.playable;

import com.ixdezo.android.domain.model.play.PlayableInfo;

public interface PlayableTransformer {
    PlayableInfo transform(PlayableInfo playableInfo);
}
