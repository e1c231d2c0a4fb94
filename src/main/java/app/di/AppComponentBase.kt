package app.di

/** Base of the application component: what the activity and view-model components share of it. */
abstract class AppComponentBase
