/*
 * Bases every filter row on a fixed row type and a list of assets. Each subtype passes its own row
 * type to the base: 3 for events and 6 for channels, popular VOD and VOD. spanCount returns that
 * value, and items keeps only the assets that are WidgetPreview. Subtypes write just the asset
 * count and the assets, each with its class name. The row type is never written, because the
 * subtype that is rebuilt restores it.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

/**
 * listAssets is open, and each subtype overrides it, so items and spanCount read through the
 * subtype's getters rather than the base's stored copy.
 */
abstract class FilterRowBasePreview(open val rowType: Int, open val listAssets: List<Parcelable>) : Parcelable, WidgetPreview {

  /** The grid's columns of the row: its row type (3 for events, 6 for the others). */
  val spanCount: Int get() = rowType

  /** The row's items, as the grid's adapters take them. */
  val items: List<WidgetPreview> get() = listAssets.filterIsInstance<WidgetPreview>()

  /**
   * The fixed 3 becomes spanCount, so an event row lays its items out in 3 columns.
   */
  data class FilterEventRowPreview(override val listAssets: ArrayList<Parcelable>) : FilterRowBasePreview(3, listAssets), Parcelable {

    override fun describeContents(): Int = 0

    // Only the assets are written; rowType comes back as 3 from the constructor when the row is
    // rebuilt.
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(listAssets.size)
      for (item in listAssets) {
        dest.writeParcelable(item, flags)
      }
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<FilterEventRowPreview> = FilterEventRowPreviewCreator()
    }
  }

  /**
   * A channel row spans 6 columns and is written the same way as the event row.
   */
  data class FilterChannelRowPreview(override val listAssets: ArrayList<Parcelable>) : FilterRowBasePreview(6, listAssets), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(listAssets.size)
      for (item in listAssets) {
        dest.writeParcelable(item, flags)
      }
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<FilterChannelRowPreview> = FilterChannelRowPreviewCreator()
    }
  }

  /**
   * A popular VOD row spans 6 columns; its assets can be of mixed types, because each one keeps
   * its class name when written.
   */
  data class FilterVodPopularRowPreview(override val listAssets: ArrayList<Parcelable>) : FilterRowBasePreview(6, listAssets), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(listAssets.size)
      for (item in listAssets) {
        dest.writeParcelable(item, flags)
      }
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<FilterVodPopularRowPreview> = FilterVodPopularRowPreviewCreator()
    }
  }

  /**
   * listAssets is a var here, so reassigning it changes both items and what is written. The list
   * first passed to the base is no longer read, because the getter is overridden.
   */
  data class FilterVodRowPreview(override var listAssets: List<Parcelable>) : FilterRowBasePreview(6, listAssets), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(listAssets.size)
      for (item in listAssets) {
        dest.writeParcelable(item, flags)
      }
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<FilterVodRowPreview> = FilterVodRowPreviewCreator()
    }
  }
}
