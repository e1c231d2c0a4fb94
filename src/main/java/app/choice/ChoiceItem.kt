package app.choice

import preferences.PreferenceItem

// Stands in for the item of a settings choice list (the age verification states) that no file of the tree declares.
interface ChoiceItem : PreferenceItem {
    override val id: String
    val titleResId: Int?
    val subtitleResId: Int?

    override fun type(): Int = titleResId ?: 0
}
