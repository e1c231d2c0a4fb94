package genericitems

/**
 * A plain settings card: a title and a description, and the payload the entry stands for (the
 * entries a TV platform adds to the settings screen).
 */
class GenericItem(
    val title: String,
    val desc: String,
    val payload: Any? = null
)
