package holder

/**
 * The extra button a QR code screen can show above its action button: the button's text and what
 * a click on it does.
 */
data class InfoTextHolder(
    val buttonText: String,
    val onClick: () -> Unit,
)
