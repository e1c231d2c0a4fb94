package app.serial

/** Holds the one instance it is given, read through [instance]. */
class InstanceHolder<T>(val instance: T)
