package com.selletix.presentation.tv.playback.ui.live.epg.data

/** Which day a program-day header in the EPG stands for, relative to today. */
enum class ProgramDayHeaderType {
    TODAY,
    YESTERDAY,
    TOMORROW,
    ANOTHER
}
