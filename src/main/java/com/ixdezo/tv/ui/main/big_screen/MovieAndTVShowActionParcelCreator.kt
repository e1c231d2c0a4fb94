/*
 * Rebuilds a MovieAndTVShowAction from one string. processClick fills that string with the entity
 * id of a movie or a TV show.
 */
package com.ixdezo.tv.ui.main.big_screen

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.ui.main.big_screen.BigScreenBannerButtonAction.MovieAndTVShowAction

class MovieAndTVShowActionParcelCreator : Parcelable.Creator<MovieAndTVShowAction> {
    override fun createFromParcel(parcel: Parcel) = MovieAndTVShowAction(parcel.readString())

    override fun newArray(size: Int): Array<MovieAndTVShowAction?> = arrayOfNulls(size)
}
