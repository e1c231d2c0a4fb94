/*
 * Builds the language list adapter on demand: each invoke returns a new LanguageAdapter whose item
 * callback is a one-argument function reference to the fragment's onItemClickListener, which takes
 * a LanguageItem.
 */
package com.ixdezo.tv.ui.settings.language;

import app.click.LanguageAdapter;

import kotlin.jvm.functions.Function0;

public final class LanguageAdapterFactory implements Function0 {
    public final LanguageFragment fragment;

    public LanguageAdapterFactory(LanguageFragment languageFragment) {
        this.fragment = languageFragment;
    }

    @Override
    public final Object invoke() {
        // The arity of 1 and the JVM signature string describe the referenced method.
        return new LanguageAdapter(new LanguageFragment$languageAdapter$2$1(1, this.fragment, LanguageFragment.class, "onItemClickListener",
                "onItemClickListener(Lcom/ixdezo/android/domain/model/menu/settings/language/LanguageItem;)V", 0));
    }
}
