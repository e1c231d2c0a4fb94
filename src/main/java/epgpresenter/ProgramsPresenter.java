package epgpresenter;

/**
 * The EPG programs screen's presenter (EPGProgramsFragment.presenter, set by its Hilt base from the
 * application component). Nothing in the tree reads a member of it.
 */
public final class ProgramsPresenter {
}
