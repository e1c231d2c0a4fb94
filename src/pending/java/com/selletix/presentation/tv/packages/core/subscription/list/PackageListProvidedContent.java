/*
 * Compose content for the package list. When the composer lets it run, it shows PackageListScreen
 * with the given state and a callback that sends actions to the fragment's view model through
 * dispatch.
 */
package com.selletix.presentation.tv.packages.core.subscription.list;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import garmenix.PackageListScreenKt;

import screen.PackageListState;

public final class PackageListProvidedContent implements Function2 {
    public final PackageListState content;
    public final PackageListFragment fragment;

    public PackageListProvidedContent(PackageListState content, PackageListFragment fragment) {
        this.content = content;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {

        Composer composer = (Composer) composerObject;
        int intValue = (Integer) flags;
        // The flag bits choose the branch: flags 2 give Q(0, false) and flags 3 give Q(1, true);
        // when Q returns false, only composer.T() runs.
        if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
            PackageListViewModel viewModel = (PackageListViewModel) this.fragment.viewModelLazy.getValue();
            boolean changed = composer.h(viewModel);
            Object rememberedValue = composer.N();
            // The dispatch reference is rebuilt only when composer.h(viewModel) is true or N()
            // returns the empty marker; otherwise the stored one is reused. Arity 1 matches
            // dispatch's one parameter and the Function1 cast.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                PackageListFragment$ProvidedContent$1$1$1 lambda = new PackageListFragment$ProvidedContent$1$1$1(1, viewModel, PackageListViewModel.class, "dispatch", "dispatch(Ljava/lang/Object;)Lkotlinx/coroutines/Job;", 8);
                composer.j0(lambda);
                rememberedValue = lambda;
            }
            Function1 function1 = (Function1) rememberedValue;
            PackageListScreenKt.PackageListScreen(this.content, function1, composer, 0);
        } else {
            composer.T();
        }
        return kotlin.Unit.INSTANCE;
    }
}
