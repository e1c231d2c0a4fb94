/*
 * Models the three kinds of promo tied to a product type (popup, banner and catfish) as one sealed
 * hierarchy, so a when over PromoUiDataModel can cover every case without an else branch. Each
 * subclass is a plain class with hand-written toString, equals and hashCode over all constructor
 * properties, and implements Parcelable by hand. writeToParcel writes fields in constructor order
 * with a flag-prefixed nullable Boolean, and the companion CREATOR of each class rebuilds it, so
 * its read order has to match the write order field for field.
 */
package com.selletix.feature.shared.promo_decorator.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.feature.shared.promo_decorator.model.type.ProductType
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType

/**
 * Each subclass overrides productType with its own constructor property and passes the same value
 * up, so code holding only the base type can still read it.
 */
sealed class PromoUiDataModel(open val productType: ProductType) : Parcelable {

    /**
     * The only subclass that carries a PromoPopupType; it keeps separate colour strings for the
     * main and second buttons, and every field except productType and promoPopupType may be null.
     */
    class PopupPromoUiDataModel(
        override val productType: ProductType,
        val promoPopupType: PromoPopupType,
        val title: String?,
        val description: String?,
        val legalText: String?,
        val mainButtonTitle: String?,
        val secondButtonTitle: String?,
        val mainButtonColor: String?,
        val mainButtonTextColor: String?,
        val secondButtonColor: String?,
        val secondButtonTextColor: String?,
        val textColor: String?,
        val closable: Boolean?,
        val popupBgColor: String?,
        val popupBgImage: String?,
        val imageUrl: String?
    ) : PromoUiDataModel(productType) {

        /**
         * Lists every property in constructor order; closable is printed under the label
         * isClosable.
         */
        override fun toString(): String =
            "PopupPromoUiDataModel(productType=$productType, promoPopupType=$promoPopupType, title=$title, description=$description, legalText=$legalText, mainButtonTitle=$mainButtonTitle, secondButtonTitle=$secondButtonTitle, mainButtonColor=$mainButtonColor, mainButtonTextColor=$mainButtonTextColor, secondButtonColor=$secondButtonColor, secondButtonTextColor=$secondButtonTextColor, textColor=$textColor, isClosable=$closable, popupBgColor=$popupBgColor, popupBgImage=$popupBgImage, imageUrl=$imageUrl)"

        /**
         * Field-by-field equality over all sixteen properties; adding a property means adding a
         * check here and a term in hashCode, or equal objects may hash differently.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact runtime class match, so a popup never equals a banner or catfish with the same
            // productType; a null other also fails because null?.javaClass is null.
            if (javaClass != other?.javaClass) return false
            other as PopupPromoUiDataModel
            if (productType != other.productType) return false
            if (promoPopupType != other.promoPopupType) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (legalText != other.legalText) return false
            if (mainButtonTitle != other.mainButtonTitle) return false
            if (secondButtonTitle != other.secondButtonTitle) return false
            if (mainButtonColor != other.mainButtonColor) return false
            if (mainButtonTextColor != other.mainButtonTextColor) return false
            if (secondButtonColor != other.secondButtonColor) return false
            if (secondButtonTextColor != other.secondButtonTextColor) return false
            if (textColor != other.textColor) return false
            if (closable != other.closable) return false
            if (popupBgColor != other.popupBgColor) return false
            if (popupBgImage != other.popupBgImage) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        /**
         * 31-multiplier fold over the same properties that equals compares, so equal objects get
         * equal hashes; a null property adds 0.
         */
        override fun hashCode(): Int {
            // Example: if productType hashes to 5 and promoPopupType to 2, the next line gives 31
            // * 5 + 2 = 157, and a null title then gives 31 * 157 + 0 = 4867; larger values wrap
            // on Int overflow without error.
            var result = productType.hashCode()
            result = 31 * result + promoPopupType.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (legalText?.hashCode() ?: 0)
            result = 31 * result + (mainButtonTitle?.hashCode() ?: 0)
            result = 31 * result + (secondButtonTitle?.hashCode() ?: 0)
            result = 31 * result + (mainButtonColor?.hashCode() ?: 0)
            result = 31 * result + (mainButtonTextColor?.hashCode() ?: 0)
            result = 31 * result + (secondButtonColor?.hashCode() ?: 0)
            result = 31 * result + (secondButtonTextColor?.hashCode() ?: 0)
            result = 31 * result + (textColor?.hashCode() ?: 0)
            // A set Boolean adds its own hash, which differs for true and false; null adds 0 like
            // the strings.
            result = 31 * result + (closable?.hashCode() ?: 0)
            result = 31 * result + (popupBgColor?.hashCode() ?: 0)
            result = 31 * result + (popupBgImage?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        /**
         * 0 means the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int = 0

        /**
         * Write order is the format: the matching creator must read productType, promoPopupType,
         * the strings and the closable flag in exactly this sequence, or every later field shifts.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                // productType and promoPopupType go out as their name strings, not ordinals.
                it.writeString(productType.name)
                it.writeString(promoPopupType.name)
                it.writeString(title)
                it.writeString(description)
                it.writeString(legalText)
                it.writeString(mainButtonTitle)
                it.writeString(secondButtonTitle)
                it.writeString(mainButtonColor)
                it.writeString(mainButtonTextColor)
                it.writeString(secondButtonColor)
                it.writeString(secondButtonTextColor)
                it.writeString(textColor)
                // The inner writeInt(1) runs while the argument is evaluated, before the outer
                // call, so null writes one int 0, true writes 1 then 1, and false writes 1 then 0;
                // a reader must read the first int and read a second only when it is 1.
                it.writeInt(if (closable == null) 0 else { it.writeInt(1); if (closable) 1 else 0 })
                it.writeString(popupBgColor)
                it.writeString(popupBgImage)
                it.writeString(imageUrl)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PopupPromoUiDataModel> =
                PopupPromoUiDataModelCreator()
        }
    }

    /**
     * A banner has one button colour and text colour pair plus separate background URLs for
     * mobile, tablet and a backdrop image.
     */
    class BannerPromoUiDataModel(
        override val productType: ProductType,
        val title: String?,
        val description: String?,
        val legalText: String?,
        val actionButtonTitle: String?,
        val secondButtonTitle: String?,
        val buttonColor: String?,
        val textColor: String?,
        val btnTextColor: String?,
        val closable: Boolean?,
        val backgroundColor: String?,
        val backgroundUrl: String?,
        val mobileBackgroundUrl: String?,
        val tabletBackgroundUrl: String?,
        val backdropUrl: String?
    ) : PromoUiDataModel(productType) {

        override fun toString(): String =
            "BannerPromoUiDataModel(productType=$productType, title=$title, description=$description, legalText=$legalText, actionButtonTitle=$actionButtonTitle, secondButtonTitle=$secondButtonTitle, buttonColor=$buttonColor, textColor=$textColor, btnTextColor=$btnTextColor, isClosable=$closable, backgroundColor=$backgroundColor, backgroundUrl=$backgroundUrl, mobileBackgroundUrl=$mobileBackgroundUrl, tabletBackgroundUrl=$tabletBackgroundUrl, backdropUrl=$backdropUrl)"

        /**
         * Compares all fifteen properties in constructor order behind the same class check as the
         * popup, so a banner equals only another banner with identical fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as BannerPromoUiDataModel
            if (productType != other.productType) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (legalText != other.legalText) return false
            if (actionButtonTitle != other.actionButtonTitle) return false
            if (secondButtonTitle != other.secondButtonTitle) return false
            if (buttonColor != other.buttonColor) return false
            if (textColor != other.textColor) return false
            if (btnTextColor != other.btnTextColor) return false
            if (closable != other.closable) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundUrl != other.backgroundUrl) return false
            if (mobileBackgroundUrl != other.mobileBackgroundUrl) return false
            if (tabletBackgroundUrl != other.tabletBackgroundUrl) return false
            if (backdropUrl != other.backdropUrl) return false
            return true
        }

        /**
         * Folds the same fifteen properties as equals; with productType hashing to 5 and a null
         * title, the first two steps give 5 then 31 * 5 + 0 = 155.
         */
        override fun hashCode(): Int {
            var result = productType.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (legalText?.hashCode() ?: 0)
            result = 31 * result + (actionButtonTitle?.hashCode() ?: 0)
            result = 31 * result + (secondButtonTitle?.hashCode() ?: 0)
            result = 31 * result + (buttonColor?.hashCode() ?: 0)
            result = 31 * result + (textColor?.hashCode() ?: 0)
            result = 31 * result + (btnTextColor?.hashCode() ?: 0)
            result = 31 * result + (closable?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
            result = 31 * result + (mobileBackgroundUrl?.hashCode() ?: 0)
            result = 31 * result + (tabletBackgroundUrl?.hashCode() ?: 0)
            result = 31 * result + (backdropUrl?.hashCode() ?: 0)
            return result
        }

        override fun describeContents(): Int = 0

        /**
         * No popup type is written, so the stream starts with productType then title; buttonColor
         * precedes textColor here, the reverse of the catfish order, so one creator cannot serve
         * both subclasses.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(productType.name)
                it.writeString(title)
                it.writeString(description)
                it.writeString(legalText)
                it.writeString(actionButtonTitle)
                it.writeString(secondButtonTitle)
                it.writeString(buttonColor)
                it.writeString(textColor)
                it.writeString(btnTextColor)
                it.writeInt(if (closable == null) 0 else { it.writeInt(1); if (closable) 1 else 0 })
                it.writeString(backgroundColor)
                it.writeString(backgroundUrl)
                it.writeString(mobileBackgroundUrl)
                it.writeString(tabletBackgroundUrl)
                it.writeString(backdropUrl)
            }
        }

        companion object {

            /**
             * The banner creator must read fifteen values in the order written above, with
             * closable taking one or two ints.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<BannerPromoUiDataModel> =
                BannerPromoUiDataModelCreator()
        }
    }

    /**
     * The smallest field set of the three: one image URL and one background URL instead of the
     * banner's per-device backgrounds.
     */
    class CatfishPromoUiDataModel(
        override val productType: ProductType,
        val title: String?,
        val description: String?,
        val legalText: String?,
        val actionButtonTitle: String?,
        val secondButtonTitle: String?,
        val textColor: String?,
        val buttonColor: String?,
        val btnTextColor: String?,
        val closable: Boolean?,
        val backgroundColor: String?,
        val backgroundUrl: String?,
        val imageUrl: String?
    ) : PromoUiDataModel(productType) {

        override fun toString(): String =
            "CatfishPromoUiDataModel(productType=$productType, title=$title, description=$description, legalText=$legalText, actionButtonTitle=$actionButtonTitle, secondButtonTitle=$secondButtonTitle, textColor=$textColor, buttonColor=$buttonColor, btnTextColor=$btnTextColor, isClosable=$closable, backgroundColor=$backgroundColor, backgroundUrl=$backgroundUrl, imageUrl=$imageUrl)"

        /**
         * Equality covers all thirteen properties; two catfish promos that differ only in imageUrl
         * are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as CatfishPromoUiDataModel
            if (productType != other.productType) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (legalText != other.legalText) return false
            if (actionButtonTitle != other.actionButtonTitle) return false
            if (secondButtonTitle != other.secondButtonTitle) return false
            if (textColor != other.textColor) return false
            if (buttonColor != other.buttonColor) return false
            if (btnTextColor != other.btnTextColor) return false
            if (closable != other.closable) return false
            if (backgroundColor != other.backgroundColor) return false
            if (backgroundUrl != other.backgroundUrl) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        /**
         * Mirrors equals term for term, so changing one without the other makes equal objects land
         * in different HashSet and HashMap buckets.
         */
        override fun hashCode(): Int {
            var result = productType.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (legalText?.hashCode() ?: 0)
            result = 31 * result + (actionButtonTitle?.hashCode() ?: 0)
            result = 31 * result + (secondButtonTitle?.hashCode() ?: 0)
            result = 31 * result + (textColor?.hashCode() ?: 0)
            result = 31 * result + (buttonColor?.hashCode() ?: 0)
            result = 31 * result + (btnTextColor?.hashCode() ?: 0)
            result = 31 * result + (closable?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        override fun describeContents(): Int = 0

        /**
         * Order is productType, five text fields, textColor before buttonColor, btnTextColor,
         * closable, then the background and image fields; the creator has to follow it exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.also {
                it.writeString(productType.name)
                it.writeString(title)
                it.writeString(description)
                it.writeString(legalText)
                it.writeString(actionButtonTitle)
                it.writeString(secondButtonTitle)
                it.writeString(textColor)
                it.writeString(buttonColor)
                it.writeString(btnTextColor)
                // Null writes a single 0; a set value writes 1 followed by 1 for true or 0 for
                // false.
                it.writeInt(if (closable == null) 0 else { it.writeInt(1); if (closable) 1 else 0 })
                it.writeString(backgroundColor)
                it.writeString(backgroundUrl)
                it.writeString(imageUrl)
            }
        }

        companion object {

            /**
             * Static field so the framework can find the catfish creator by reflection when
             * reading from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CatfishPromoUiDataModel> =
                CatfishPromoUiDataModelCreator()
        }
    }
}
