/*
 * Holds a row of episode grid cells plus the index of the selected one, and writes both into a
 * Parcel. Each cell goes through writeParcelable, so its class name is stored. That is needed
 * because EpisodeGridBasePreview has several subtypes.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.preview.parcel.PreviewParcelCreator

data class EpisodeRowPreview internal constructor(
  var episodeList: List<EpisodeGridBasePreview>,
  var selectedEpisode: Int
) : Parcelable, WidgetPreview {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(episodeList.size)
    for (episode in episodeList) {
      dest.writeParcelable(episode, flags)
    }
    // The selected index is written after the list, so reading has to take the list first.
    dest.writeInt(selectedEpisode)
  }

  companion object {

    /**
     * Reading goes through a PreviewParcelCreator built with 0 and cast to this type; an unchecked
     * cast like this fails only when it is used.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<EpisodeRowPreview> = PreviewParcelCreator(0) as Parcelable.Creator<EpisodeRowPreview>
  }
}
