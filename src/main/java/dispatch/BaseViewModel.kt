/*
 * Stores the back-press dispatcher given at construction as a read-only public property.
 */
package dispatch

import androidx.activity.OnBackPressedDispatcher as OfferItem

import com.google.android.gms.internal.measurement.x4_2

class BaseViewModel(
    val backPressDispatcher: OfferItem
) : x4_2()
