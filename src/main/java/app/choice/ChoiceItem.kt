package app.choice

// Stands in for the item of a settings choice list (the age verification states) that no file of the tree declares.
interface ChoiceItem {
    val id: String
    val titleResId: Int?
    val subtitleResId: Int?
}
