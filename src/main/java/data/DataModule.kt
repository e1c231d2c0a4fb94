package data

/** A module of the application component (held by app.di.AppComponent); variant selects which data module it stands for (0 when none is given). */
class DataModule() {

    var variant: Int = 0
        private set

    constructor(variant: Int) : this() {
        this.variant = variant
    }
}
