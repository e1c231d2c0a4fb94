package app.ui.compose4;

public final class ComposerConstants {
    /**
     * Compose's Composer.Empty, the value rememberedValue() returns for a slot that holds nothing yet.
     */
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
