/*
 * A source-only annotation whose companion holds the string size labels from XXS to XXL.
 */
package com.ixdezo.android.domain.model.image

@Retention(AnnotationRetention.SOURCE)
annotation class TShirtSize {
    companion object{
        const val XXS = "XXS"
        const val XS = "XS"
        const val S = "S"
        const val M = "M"
        const val L = "L"
        const val XL = "XL"
        const val XXL = "XXL"
    }

}
