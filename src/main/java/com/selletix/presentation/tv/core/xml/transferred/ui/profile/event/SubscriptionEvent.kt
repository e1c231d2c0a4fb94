/*
 * Defines the events a subscription and profile flow emits as SettingsAction values, each
 * hand-coded to be written to and rebuilt from an Android Parcel. Singleton events write one
 * placeholder int and restore to the same object instance. Data-carrying events write their fields
 * in a fixed order, and their CREATOR reads them back in that same order. OrderResult groups
 * Success variants, which may carry a callback and thank-you page, and a Failure that carries
 * dialog text, resource ids and a navigation event. Parcel reads are positional, so any field
 * change must edit writeToParcel and createFromParcel together.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.field.PromoOrderTypeUi
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi
import java.io.Serializable
import settings.SettingsAction

/**
 * Every subtype is both a SettingsAction and Parcelable, but the Parcelable methods live in each
 * subtype. A new event therefore needs its own describeContents, writeToParcel and static CREATOR.
 */
sealed class SubscriptionEvent : SettingsAction, Parcelable {
    /**
     * Carries no data. It is restored as the same object instance, so reference or equality checks
     * against ParentalControlPassed still match after a round trip.
     */
    object ParentalControlPassed : SubscriptionEvent(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single marker int is written so the parceled record is not empty. createFromParcel
            // reads exactly this one int back.
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<ParentalControlPassed> = object : Parcelable.Creator<ParentalControlPassed> {
            override fun createFromParcel(parcel: Parcel): ParentalControlPassed {
                // The marker is read and discarded only to keep the read position in step with
                // writeToParcel. Its value is never checked.
                parcel.readInt()
                return ParentalControlPassed
            }
            override fun newArray(size: Int): Array<ParentalControlPassed?> {
                // arrayOfNulls returns a typed array of the given size with every slot null, as
                // the Creator contract requires.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same layout as ParentalControlPassed: one int is written on save, and one int is skipped on
     * restore before the singleton is returned.
     */
    object EmptyEvent : SubscriptionEvent(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyEvent> = object : Parcelable.Creator<EmptyEvent> {
            override fun createFromParcel(parcel: Parcel): EmptyEvent {
                parcel.readInt()
                return EmptyEvent
            }
            override fun newArray(size: Int): Array<EmptyEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds a single asset id string, which is the only value written to the parcel.
     */
    data class ParentalControlRequired(val assetId: String) : SubscriptionEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // assetId is a non-null String, so a real value is always written here. The !! on read
            // depends on that and throws NullPointerException if the parcel holds null at this
            // position.
            dest.writeString(assetId)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParentalControlRequired> = object : Parcelable.Creator<ParentalControlRequired> {
                override fun createFromParcel(parcel: Parcel): ParentalControlRequired {
                    return ParentalControlRequired(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<ParentalControlRequired?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same single-string layout as ParentalControlRequired, but with orderId. Reading this record
     * with another subtype's CREATOR would still succeed yet yield the wrong type.
     */
    data class PasswordDestination(val orderId: String) : SubscriptionEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderId)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PasswordDestination> = object : Parcelable.Creator<PasswordDestination> {
                override fun createFromParcel(parcel: Parcel): PasswordDestination {
                    return PasswordDestination(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<PasswordDestination?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same orderId-only layout as PasswordDestination; the two differ only by class.
     */
    data class PasswordConfirmed(val orderId: String) : SubscriptionEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orderId)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PasswordConfirmed> = object : Parcelable.Creator<PasswordConfirmed> {
                override fun createFromParcel(parcel: Parcel): PasswordConfirmed {
                    return PasswordConfirmed(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<PasswordConfirmed?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries only productName, which is written and restored as one non-null string.
     */
    data class AvailableSubscriptionEvent(
        val productName: String
    ) : SubscriptionEvent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productName)
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AvailableSubscriptionEvent> = object : Parcelable.Creator<AvailableSubscriptionEvent> {
                override fun createFromParcel(parcel: Parcel): AvailableSubscriptionEvent {
                    return AvailableSubscriptionEvent(parcel.readString()!!)
                }
                override fun newArray(size: Int): Array<AvailableSubscriptionEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Splits order outcomes into the Success family and a single Failure type; both reuse the
     * per-class Parcelable pattern.
     */
    sealed class OrderResult : SubscriptionEvent(), Parcelable {
        /**
         * Abstract rather than sealed, and exposes an open nullable callback. Variants that take a
         * callback override it, while those that call Success(null) always report no action.
         */
        abstract class Success(open val negativeButtonAction: Function0<Any?>?) : OrderResult() {

            data class PromoSuccess(
                override val negativeButtonAction: Function0<Any?>?,
                val promoId: String?
            ) : Success(negativeButtonAction) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // The action is stored as a Serializable. A non-null action must therefore
                    // implement Serializable for this runtime cast to succeed, while null is
                    // written as a null serializable.
                    dest.writeSerializable(negativeButtonAction as Serializable?)
                    dest.writeString(promoId)
                }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<PromoSuccess> = object : Parcelable.Creator<PromoSuccess> {
                        override fun createFromParcel(parcel: Parcel): PromoSuccess {
                            // Fields are read in write order, first the action and then the promo
                            // id. promoId is nullable, so readString is used without !!.
                            return PromoSuccess(parcel.readSerializable() as Function0<Any?>?, parcel.readString())
                        }
                        override fun newArray(size: Int): Array<PromoSuccess?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Has no callback and passes null to Success. It writes the page, the promo id and the
             * type name in that order.
             */
            data class SuperPowerState2SuccessResult(
                val thankYouPage: ThankYouPageUi?,
                val promoId: String,
                val typeName: String
            ) : Success(null) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // writeParcelable accepts a null thankYouPage, and the matching readParcelable
                    // then returns null.
                    dest.writeParcelable(thankYouPage, flags)
                    dest.writeString(promoId)
                    dest.writeString(typeName)
                }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<SuperPowerState2SuccessResult> = object : Parcelable.Creator<SuperPowerState2SuccessResult> {
                        override fun createFromParcel(parcel: Parcel): SuperPowerState2SuccessResult {
                            // ThankYouPageUi's class loader is passed so the nested parcelable's
                            // class can be resolved. Both strings use !!, matching their non-null
                            // declarations.
                            return SuperPowerState2SuccessResult(
                                parcel.readParcelable(ThankYouPageUi::class.java.classLoader as ClassLoader?),
                                parcel.readString()!!,
                                parcel.readString()!!
                            )
                        }
                        override fun newArray(size: Int): Array<SuperPowerState2SuccessResult?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Field list and parcel layout are identical to SuperPowerState2SuccessResult, so only
             * the class tells the two results apart.
             */
            data class ShowPromoThankYouPageDialog(
                val thankYouPage: ThankYouPageUi?,
                val promoId: String,
                val typeName: String
            ) : Success(null) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeParcelable(thankYouPage, flags)
                    dest.writeString(promoId)
                    dest.writeString(typeName)
                }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ShowPromoThankYouPageDialog> = object : Parcelable.Creator<ShowPromoThankYouPageDialog> {
                        override fun createFromParcel(parcel: Parcel): ShowPromoThankYouPageDialog {
                            return ShowPromoThankYouPageDialog(
                                parcel.readParcelable(ThankYouPageUi::class.java.classLoader as ClassLoader?),
                                parcel.readString()!!,
                                parcel.readString()!!
                            )
                        }
                        override fun newArray(size: Int): Array<ShowPromoThankYouPageDialog?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Writes three values in order: the callback, the thank-you page, then the nullable
             * promo id.
             */
            data class FttbSuccess(
                override val negativeButtonAction: Function0<Any?>?,
                val thankYouPage: ThankYouPageUi?,
                val promoId: String?
            ) : Success(negativeButtonAction) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // The same Serializable precondition applies here as in PromoSuccess: a
                    // non-null action must be Serializable for the cast to succeed.
                    dest.writeSerializable(negativeButtonAction as Serializable?)
                    dest.writeParcelable(thankYouPage, flags)
                    dest.writeString(promoId)
                }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<FttbSuccess> = object : Parcelable.Creator<FttbSuccess> {
                        override fun createFromParcel(parcel: Parcel): FttbSuccess {
                            // Reads back in write order. Only the page uses a class loader, and
                            // promoId may come back null.
                            return FttbSuccess(
                                parcel.readSerializable() as Function0<Any?>?,
                                parcel.readParcelable(ThankYouPageUi::class.java.classLoader as ClassLoader?),
                                parcel.readString()
                            )
                        }
                        override fun newArray(size: Int): Array<FttbSuccess?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Like FttbSuccess but without a promo id: only the callback and the page are written.
             */
            data class OmoSuccess(
                override val negativeButtonAction: Function0<Any?>?,
                val thankYouPage: ThankYouPageUi?
            ) : Success(negativeButtonAction) {
                override fun describeContents(): Int = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeSerializable(negativeButtonAction as Serializable?)
                    dest.writeParcelable(thankYouPage, flags)
                }
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<OmoSuccess> = object : Parcelable.Creator<OmoSuccess> {
                        override fun createFromParcel(parcel: Parcel): OmoSuccess {
                            // Callback and page are read in the same order they were written in
                            // writeToParcel.
                            return OmoSuccess(
                                parcel.readSerializable() as Function0<Any?>?,
                                parcel.readParcelable(ThankYouPageUi::class.java.classLoader as ClassLoader?)
                            )
                        }
                        override fun newArray(size: Int): Array<OmoSuccess?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }

        /**
         * Describes a failed order for display. Resource ids sit alongside optional literal title
         * and description strings. Defaults apply only when constructing directly: statusCode is
         * 200 and promoOrderType is NONE. The parcel round trip always writes and reads every
         * field explicitly.
         */
        data class Failure(
            val type: Int,
            val titleResId: Int,
            val title: String? = null,
            val descriptionResId: Int,
            val description: String? = null,
            val negativeButtonText: Int,
            val closeButtonActionEvent: SubscriptionNavigationEvent,
            val statusCode: Int = 200,
            val productId: String? = null,
            val productName: String? = null,
            val balance: String? = null,
            val promoOrderType: PromoOrderTypeUi = PromoOrderTypeUi.NONE,
            val errorCode: String? = null,
            val finishAsPurchase: Boolean = false
        ) : OrderResult() {
            override fun describeContents(): Int = 0
            /**
             * Fourteen values are written in constructor order, and createFromParcel must consume
             * them in exactly this sequence. Inserting a field anywhere shifts every later read.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(type)
                dest.writeInt(titleResId)
                dest.writeString(title)
                dest.writeInt(descriptionResId)
                dest.writeString(description)
                dest.writeInt(negativeButtonText)
                // closeButtonActionEvent is non-null, so a value is always written. The matching
                // read uses !! and throws if the parcel holds null at this position.
                dest.writeParcelable(closeButtonActionEvent, flags)
                dest.writeInt(statusCode)
                dest.writeString(productId)
                dest.writeString(productName)
                dest.writeString(balance)
                // The enum is stored by its name. For example, PromoOrderTypeUi.NONE is written as
                // the string NONE and restored through valueOf.
                dest.writeString(promoOrderType.name)
                dest.writeString(errorCode)
                // Parcel has no boolean write here, so the flag is encoded as an int: true becomes
                // 1 and false becomes 0.
                dest.writeInt(if (finishAsPurchase) 1 else 0)
            }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
                    override fun createFromParcel(parcel: Parcel): Failure {
                        // Reads mirror the write order. A missing enum name falls back to NONE,
                        // while an unknown name makes valueOf throw IllegalArgumentException. The
                        // final int maps back so that 1 gives true and 0 gives false.
                        return Failure(
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readParcelable(SubscriptionNavigationEvent::class.java.classLoader as ClassLoader?)!!,
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            PromoOrderTypeUi.valueOf(parcel.readString() ?: "NONE"),
                            parcel.readString(),
                            parcel.readInt() != 0
                        )
                    }
                    override fun newArray(size: Int): Array<Failure?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
