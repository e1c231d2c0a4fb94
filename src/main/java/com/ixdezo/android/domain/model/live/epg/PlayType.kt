/*
 * Lists the kinds of playback a program can have. Program defaults to VIDEO.
 */
package com.ixdezo.android.domain.model.live.epg

enum class PlayType {
    LIVE, VIDEO, SILENCE, AD
}
