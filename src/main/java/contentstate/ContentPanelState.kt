package contentstate

/**
 * How much of the player's additional content shows under the controls: hidden, a preview while
 * the controls are up, or opened for browsing.
 */
sealed interface ContentPanelState

object ContentHidden : ContentPanelState

object ContentPreview : ContentPanelState

object ContentOpened : ContentPanelState
