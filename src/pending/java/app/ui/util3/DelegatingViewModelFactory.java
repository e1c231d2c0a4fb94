/*
 * Chooses one of two factories for each view model class, based on whether viewModelClasses
 * contains that class. Listed classes go to a kind-0 HiltViewModelFactory built from the component
 * holder. All other classes go to fallbackFactory. Only the extras-taking path c routes a listed
 * class to the Hilt side.
 */
package app.ui.util3;

import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import components.TextBoundaries;
import nordero.ClassKey;
import keys.ViewModelKeys;

import kotlin.reflect.KClass;

/**
 * A {@link h1_2} that hands the classes in {@code viewModelClasses} to a {@link HiltViewModelFactory}
 * and all other classes to {@code fallbackFactory}.
 */
public final class DelegatingViewModelFactory implements Factory {

    /**
     * HiltViewModelFactory uses this key to find an optional creation callback in the extras map.
     */
    public static final ClassKey assistedKey = new ClassKey(25);
    public final ViewModelKeys viewModelClasses;
    public final Factory fallbackFactory;
    public final HiltViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(
            ViewModelKeys viewModelClasses,
            Factory fallbackFactory,
            TextBoundaries componentHolder) {
        this.viewModelClasses = viewModelClasses;
        this.fallbackFactory = fallbackFactory;
        // Kind 0 makes the Hilt factory resolve classes through the view model component's
        // bindings instead of the application path.
        this.hiltFactory = new HiltViewModelFactory(componentHolder, 0);
    }

    @Override
    public final ViewModel a(Class modelClass) {
        // A listed class can only be built with extras, so the extras-free path rejects it instead
        // of falling back.
        if (viewModelClasses.containsKey(modelClass)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }

        return fallbackFactory.a(modelClass);
    }

    @Override
    public final ViewModel b(KClass modelClass, h6.c_2 extras) {
        return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public final ViewModel c(Class modelClass, h6.c_2 extras) {
        // Membership is checked for each call, so a class's route is fixed by viewModelClasses
        // alone and not by earlier calls.
        return viewModelClasses.containsKey(modelClass)
                ? hiltFactory.c(modelClass, extras)
                : fallbackFactory.c(modelClass, extras);
    }
}
