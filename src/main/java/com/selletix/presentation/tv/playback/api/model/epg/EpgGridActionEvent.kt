package com.selletix.presentation.tv.playback.api.model.epg

/**
 * An action of the EPG grid that the live screen hands on to its view model
 * (LivePlaybackFragment.handleFavoriteEvent). Nothing in the tree reads a member of it.
 */
class EpgGridActionEvent
