package domain.state

/** A package card's state label (a badge or a subscription state): text, colour and action. */
interface DetailModel
