package com.ixdezo.tv.service

import android.content.Context
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager

/** The application's component, from which the manifest's and the activities' receivers take their injected members. */
internal fun appComponent(context: Context): AppComponent =
    (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
