package app.ui.compose4;

public final class ComposerConstants {
    /**
     * One shared ComposerEmpty created at class load.
     */
    public static final Object EMPTY = ComposerEmpty.EMPTY;
}
