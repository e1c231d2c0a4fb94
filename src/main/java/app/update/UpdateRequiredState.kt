package app.update

data class UpdateRequiredState(
    val minSupported: String?,
    val minRecommended: String?,
    val updateUrl: String,
    val updateShowFrequency: Int
) : UpdateState() {

    // The update type is the same for every instance, so its hash is a fixed term.
    override fun hashCode(): Int {
        var result = minSupported?.hashCode() ?: 0
        result = result * 31 + (minRecommended?.hashCode() ?: 0)
        result = result * 31 + updateUrl.hashCode()
        result = result * 31 + updateShowFrequency
        // Mixes in a constant shared by every instance, so equal fields give equal hashes.
        return result * 31 - 2123669452
    }

    /**
     * updateType is printed but is not a property, so equals never compares it.
     */
    override fun toString(): String =
        "AvailableStatus(minSupported=$minSupported, minRecommended=$minRecommended, updateUrl=$updateUrl" +
            ", updateShowFrequency=$updateShowFrequency, updateType=${UpdateType.DEFAULT})"
}
