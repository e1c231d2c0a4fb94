package com.ixdezo.tv;

// Implemented by the application component: fills App's injected fields
public interface AppInjector {
    void injectApp(App app);
}
