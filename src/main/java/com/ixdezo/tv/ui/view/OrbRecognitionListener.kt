package com.ixdezo.tv.ui.view

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * The speech recognizer's listener for a [SearchOrbView]: the orb shows its active style while the
 * user speaks, stops listening at the end, and hands the best recognised text on.
 */
class OrbRecognitionListener(private val orbView: SearchOrbView, val kind: Int) : RecognitionListener {

    override fun onReadyForSpeech(params: Bundle?) {
        SearchOrbView.applyActiveStyle(orbView)
    }

    override fun onBeginningOfSpeech() = Unit

    override fun onRmsChanged(rmsdB: Float) = Unit

    override fun onBufferReceived(buffer: ByteArray?) = Unit

    override fun onEndOfSpeech() {
        orbView.stopListening()
    }

    override fun onError(error: Int) {
        orbView.stopListening()
    }

    override fun onResults(results: Bundle?) {
        orbView.stopListening()
        bestMatch(results)?.let(orbView::onSpeechRecognized)
    }

    override fun onPartialResults(partialResults: Bundle?) {
        bestMatch(partialResults)?.let(orbView::onSpeechRecognized)
    }

    override fun onEvent(eventType: Int, params: Bundle?) = Unit

    private fun bestMatch(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf { it.isNotBlank() }
}
