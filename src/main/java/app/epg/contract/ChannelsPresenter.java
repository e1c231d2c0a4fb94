package app.epg.contract;

/**
 * The EPG channels screen's presenter (EPGChannelsFragment.presenter, set by its Hilt base from the
 * application component and handed to the channel adapter's callback delegate). Nothing in the tree
 * reads a member of it.
 */
public final class ChannelsPresenter {
}
