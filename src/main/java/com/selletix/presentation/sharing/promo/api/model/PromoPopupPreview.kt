/*
 * Holds the text and styling of a promotional popup and flattens it into an Android Parcel. Text
 * fields are PopcornText values built with ListUtils.textOf, and the look is set by
 * PopcornImageSource values, which MOCK fills with either an image URL in the first slot or a hex
 * color string in the second. writeToParcel fixes the field order, and whatever CREATOR reads back
 * has to follow that same order.
 */
package com.selletix.presentation.sharing.promo.api.model

import android.os.Parcel
import android.os.Parcelable
import app.measurement.MultiParcelCreator
import app.util.ListUtils
import tv.oneplusone.core.common.resources.PopcornImageSource
import tv.oneplusone.core.common.resources.PopcornText

/**
 * Four properties are nullable: detailsLinkTitle, secondaryButtonColor, secondaryButtonTextColor
 * and footnote. Every other property must be supplied.
 */
class PromoPopupPreview(
    val title: PopcornText,
    val description: PopcornText,
    val textColor: PopcornImageSource,
    val bannerImages: PopcornImageSource,
    val mainButtonTitle: PopcornText,
    val detailsLinkTitle: PopcornText?,
    val popupBgColor: PopcornImageSource,
    val popupBgImage: PopcornImageSource,
    val mainButtonColor: PopcornImageSource,
    val mainButtonTextColor: PopcornImageSource,
    val secondaryButtonColor: PopcornImageSource?,
    val secondaryButtonTextColor: PopcornImageSource?,
    val footnote: PopcornText?,
    val enabled: Boolean,
) : Parcelable {

    /**
     * Holds the Parcelable creator that Android looks up through the static CREATOR field, plus
     * two ready-made instances.
     */
    companion object {
        // Shared creator; 26 selects this type
        @JvmField
        val CREATOR: Parcelable.Creator<PromoPopupPreview> = MultiParcelCreator(26) as Parcelable.Creator<PromoPopupPreview>

        /**
         * Every text here is textOf(""), and every image source has two empty strings and a null
         * third argument. The nullable properties also get these empty values rather than null,
         * and enabled is true.
         */
        @JvmField
        val EMPTY = PromoPopupPreview(
            ListUtils.textOf(""),
            ListUtils.textOf(""),
            PopcornImageSource("", "", null),
            PopcornImageSource("", "", null),
            ListUtils.textOf(""),
            ListUtils.textOf(""),
            PopcornImageSource("", "", null),
            PopcornImageSource("", "", null),
            PopcornImageSource("", "", null),
            PopcornImageSource("", "", null),
            PopcornImageSource("", "", null),
            PopcornImageSource("", "", null),
            ListUtils.textOf(""),
            true,
        )
        /**
         * Sample content: the first six arguments are positional and the rest are named. Colors
         * appear both as six-digit hex strings such as "#0671B5" and as the eight-digit
         * "#FFE9E7E7". The description is a long concatenated string, which puts long text into
         * the layout.
         */
        @JvmField
        val MOCK = PromoPopupPreview(
            ListUtils.textOf("Підключи тариф ВСЕ РАЗОМ Наснага!"),
            ListUtils.textOf(
                "За 420 грн/міс отримай 390+ каналів, 18 000+ фільмів, " +
                        "мобільний зв'язок та Домашній Інтернет. " +
                        "Доступ до контенту відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна відкривається одразу після підключення, " +
                        "а зміна тарифу відбудеться з 1-го числа"
            ),
            PopcornImageSource("", "#FFFFFF", null),
            PopcornImageSource(
                "https://cdn.media.example/promo/popup_object.png",
                "",
                null
            ),
            ListUtils.textOf("Підключити"),
            ListUtils.textOf("Детальніше про тариф"),

            popupBgColor = PopcornImageSource("", "#0671B5", null),
            popupBgImage = PopcornImageSource(
                "https://cdn.media.example/promo/popup_background.jpg",
                "",
                null
            ),
            mainButtonColor = PopcornImageSource(
                "",
                "#EBD34D",
                null
            ),
            mainButtonTextColor = PopcornImageSource(
                "",
                "#000000",
                null
            ),
            secondaryButtonColor = PopcornImageSource(
                "",
                "#FFE9E7E7",
                null
            ),
            secondaryButtonTextColor = PopcornImageSource(
                "",
                "#EBD34D",
                null
            ),
            footnote = ListUtils.textOf(
                "Підключаючи, ти погоджуєшся з умовами тариф"
            ),
            enabled = true,
        )
    }

    /**
     * Returns 0, so the object declares no file-descriptor contents to the Parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes thirteen Parcelable values in constructor order and then one Int. Reordering, adding
     * or removing a line changes the byte layout, and reading it back through CREATOR would then
     * misalign.
     */
    override fun writeToParcel(dest: Parcel, parcelableFlags: Int) {
        dest.writeParcelable(title, parcelableFlags)
        dest.writeParcelable(description, parcelableFlags)
        dest.writeParcelable(textColor, parcelableFlags)
        dest.writeParcelable(bannerImages, parcelableFlags)
        dest.writeParcelable(mainButtonTitle, parcelableFlags)
        // detailsLinkTitle may be null. Parcel.writeParcelable records a null marker for it, so
        // the slot is still taken and later fields keep their positions.
        dest.writeParcelable(detailsLinkTitle, parcelableFlags)
        dest.writeParcelable(popupBgColor, parcelableFlags)
        dest.writeParcelable(popupBgImage, parcelableFlags)
        dest.writeParcelable(mainButtonColor, parcelableFlags)
        dest.writeParcelable(mainButtonTextColor, parcelableFlags)
        // Like secondaryButtonTextColor and footnote below, this value may be null and is written
        // with the same null marker.
        dest.writeParcelable(secondaryButtonColor, parcelableFlags)
        dest.writeParcelable(secondaryButtonTextColor, parcelableFlags)
        dest.writeParcelable(footnote, parcelableFlags)
        // The boolean is stored as an Int: 1 for true and 0 for false. It is the last value in the
        // parcel, so it must be read last.
        dest.writeInt(if (enabled) 1 else 0)
    }

}
