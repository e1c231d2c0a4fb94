package com.selletix.presentation.tv.playback.ui.vod

// Piece: the dialog delegate's host of another navigator version; the start's navigator holds its host in pendingData. Waits in src/pending/java.
/*
        navigator.dialogDelegate.activity = this
*/
// Piece: the dialog delegate's host of another navigator version; the start's navigator holds its host in pendingData. Waits in src/pending/java.
/*
        navigator.dialogDelegate.activity = null
*/
