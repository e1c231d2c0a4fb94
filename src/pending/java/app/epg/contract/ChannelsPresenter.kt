package app.epg.contract

/**
 * The EPG channels screen's presenter (EPGChannelsFragment.presenter, set by its Hilt base from the\n * application component and handed to the channel adapter's callback delegate). Nothing in the tree\n * reads a member of it.
 */
class ChannelsPresenter
