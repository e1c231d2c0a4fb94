package app.buttons

/** Input of the play button mapper; each kind of content has its own request. */
sealed interface ButtonLabelRequestData
