/*
 * Flattens VodMetaData into one string, with audio tracks joined by commas, then fps and URL
 * pattern after semicolons, and splits it back.
 */
package com.ixdezo.android.domain.model.asset

class VodMetaDataConverter {

    fun fromType(vodMetaData: VodMetaData?): String {
        // A null value becomes the empty string, which toType maps back to null.
        return vodMetaData?.let {
            "${it.audioTracks.joinToString(LIST_DELIMITER)}$DELIMITER${it.fps}$DELIMITER${it.urlPattern}"
        }.orEmpty()
    }

    fun toType(data: String): VodMetaData? {
        if (data.isEmpty()) return null

        // With limit 3, extra semicolons stay in the URL pattern; fewer than three fields makes
        // the destructuring throw. For example, "en,de;25;x" gives tracks [en, de], fps "25" and
        // pattern "x".
        val (firstList, secondList, thirdList) = data.split(DELIMITER, limit = numOfFields)
            .map { it.trim().ifEmpty { "" } }
        // An empty track field yields a list holding one empty string, not an empty list.
        val parsedAudioTracks = firstList.split(LIST_DELIMITER)
        val parsedFps = secondList
        val parsedUrlPattern = thirdList

        return VodMetaData(parsedAudioTracks, parsedFps, parsedUrlPattern)
    }


    companion object {
        private const val DELIMITER = ";"
        private const val LIST_DELIMITER = ","
        private const val numOfFields = 3

    }
}
