package com.selletix.presentation.tv.playback.controls.live

// Piece: the other version's seek bar took the live helper; the start's AppSeekBar has no use for it; waits in src/pending/java.
/*
        seekBarBinding?.seekBar?.setLiveUIControlsHelperContract(liveUIControlsHelperContract)
*/
