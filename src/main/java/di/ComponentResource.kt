package di

import app.di.AppComponent

/** Holds the app component that view model factories read their dependencies from. */
class ComponentResource(val appComponent: AppComponent)
