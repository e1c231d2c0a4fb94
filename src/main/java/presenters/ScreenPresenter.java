package presenters;

// Handed to the fragment component (app.di.ApplicationComponent) when it is built
public interface ScreenPresenter {}
