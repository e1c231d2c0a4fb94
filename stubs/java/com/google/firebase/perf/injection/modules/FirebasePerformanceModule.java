// Stand-in for Firebase Performance's Dagger module (not served here): the code only hands an instance to the
// providers it configures (app.di.ServiceProvider), which read the perf singletons themselves.
package com.google.firebase.perf.injection.modules;

public class FirebasePerformanceModule {
}
