/*
 * Models the cells of an episode grid as a sealed family: two field-less singletons, a default and
 * an empty preview, and an episode entry. The entry carries an episode, a selection flag, play
 * text, a last location, an id and images. Each subtype writes itself into a Parcel, and each
 * CREATOR delegates to its own creator class. resolveImageUrl lets callers build an episode's
 * image URL from its preview.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.bumptech.glide.e_2
import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.TvEpisode
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.domain.model.image.AspectRatio
import app.image2.ImageUrlProvider

sealed class EpisodeGridBasePreview : Parcelable, WidgetPreviewWithId {

  @Suppress("WeakerAccess")
  data object EpisodeDefaultPreview : EpisodeGridBasePreview() {

    /**
     * The id is fixed because a singleton has exactly one instance; the empty preview uses "2", so
     * the two never collide.
     */
    override val id: String = "1"

    @JvmField
    val CREATOR: Parcelable.Creator<EpisodeDefaultPreview?> = EpisodeDefaultPreviewCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A singleton has no state to save, so this single int is its whole payload.
      dest.writeInt(1)
    }
  }

  @Suppress("WeakerAccess")
  data object EpisodeEmptyPreview : EpisodeGridBasePreview() {

    override val id: String = "2"

    @JvmField
    val CREATOR: Parcelable.Creator<EpisodeEmptyPreview?> = EpisodeEmptyPreviewCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  /**
   * Its fields are written in the order below, and the reader has to consume them in the same
   * order.
   */
  @Suppress("WeakerAccess")
  data class EpisodePreview(
    val episode: TvEpisode,
    val isSelected: Boolean,
    val playInfo: String,
    val lastLocation: Int,
    override val id: String,
    val imageList: List<ImageEntity>
  ) : EpisodeGridBasePreview() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeParcelable(episode, flags)
      // The Boolean is stored as an int: 1 for selected and 0 otherwise.
      dest.writeInt(if (isSelected) 1 else 0)
      dest.writeString(playInfo)
      dest.writeInt(lastLocation)
      dest.writeString(id)
      // The image count precedes the images so the reader knows how many parcelables follow.
      dest.writeInt(imageList.size)
      for (image in imageList) {
        dest.writeParcelable(image, flags)
      }
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<EpisodePreview?> = EpisodePreviewCreator()

      @JvmStatic
      fun resolveImageUrl(
        preview: EpisodePreview,
        width: Int,
        height: Int,
        imageUrlResolver: ImageUrlProvider
      ): String {
        // The call passes the size, the provider name ("" when null), the episode's images, the
        // resolver, a 16:9 aspect and true to e_2.W, and returns its string unchanged.
        return e_2.W(
          width,
          height,
          preview.episode.providerName ?: "",
          preview.episode.images,
          imageUrlResolver,
          AspectRatio.Aspect_16_9,
          true
        )
      }
    }
  }
}
