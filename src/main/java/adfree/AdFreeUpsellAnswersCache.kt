package adfree

import java.util.concurrent.ConcurrentHashMap

/**
 * Per channel, whether the packages call found an ad-free package to offer; a channel that was
 * never asked has no answer.
 */
class AdFreeUpsellAnswersCache {
    private val answers = ConcurrentHashMap<String, Boolean>()

    fun getAnswer(channelId: String): Boolean? = answers[channelId]

    fun setAnswer(channelId: String, shouldDisplay: Boolean) {
        answers[channelId] = shouldDisplay
    }
}
