package app.injection;

import inject.WorkerProvider;

/**
 * Marks a provider whose result should be memoized by DoubleCheckProvider.
 */
public interface ScopedProvider extends WorkerProvider {}
