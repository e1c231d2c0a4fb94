package tv.epg.diff;

/**
 * The EPG days screen's presenter (EPGDaysProgramFragment.presenter, set by its Hilt base from the
 * application component). Nothing in the tree reads a member of it.
 */
public final class EpgDaysProgramPresenter {
}
