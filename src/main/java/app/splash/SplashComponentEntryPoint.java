package app.splash;

// Component type through which SplashFragment receives its dependencies.
public interface SplashComponentEntryPoint {
}
