package com.ixdezo.android.domain.model.billing

import android.os.Parcelable

/** What a thank-you screen after a purchase is built from; each kind of screen has its own data. */
interface ThankYouPageData : Parcelable
