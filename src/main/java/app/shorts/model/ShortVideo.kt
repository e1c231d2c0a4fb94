/*
 * A short's id and video URL, plus an image URL that may be null.
 */
package app.shorts.model

data class ShortVideo(val id: String, val videoUrl: String, val imageUrl: String?) {
    companion object {
       val NO_SHORT_VIDEO = ShortVideo("","","")
    }
}
