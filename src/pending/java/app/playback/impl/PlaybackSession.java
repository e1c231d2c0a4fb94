/*
 * Playback core contract whose withQueue builds a session from a queue list, two creator objects
 * and a starting pair.
 */
package app.playback.impl;

import java.util.ArrayList;

import kotlin.Pair;

import types.PromotionBannersRowPreviewCreator;

import core.PlaybackCore;

public interface PlaybackSession extends PlaybackCore {

    PlaybackSession withQueue(PromotionBannersRowPreviewCreator user, ArrayList queue,
                              PromotionBannersRowPreviewCreator stateHolder, Pair startState);
}
