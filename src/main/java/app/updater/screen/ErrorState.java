package app.updater.screen;

/**
 * Adds nothing; subclasses still supply getState.
 */
public abstract class ErrorState extends ScreenState {
}
