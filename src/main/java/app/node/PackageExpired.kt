package app.node

data class PackageExpired(
    val packageName: String,
    val productId: String,
) : ContainerNode() {
    // The balance slot is always empty and counts as null.
    override fun hashCode(): Int = packageName.hashCode() * 961 + productId.hashCode()

    /**
     * Prints balance=null so the text keeps the three-field shape that the hash assumes.
     */
    override fun toString(): String =
        "PackageExpired(packageName=$packageName, balance=null, productId=$productId)"
}
