package preferences

// Stands in for a variant of a settings chooser (the chooser items wrap one), which no file of the tree declares: its id and the string resource type() names it by.
interface PreferenceItem {
    val id: String

    fun type(): Int
}
