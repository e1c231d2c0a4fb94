/*
 * Builds the leanback presenter selector for subscription detail rows and picks a presenter by
 * item class. Content tabs report focus changes to the DetailsContext, and detail events are
 * forwarded to it through an EventForwarder.
 */
package com.selletix.presentation.tv.packages.core.subscription.details.controller;

import androidx.leanback.widget.ClassPresenterSelector;

import app.details.di.DetailsContext;
import app.details.di.EventForwarder;

import app.model.subscription.DetailEvent;
import app.model.subscription.SubscriptionContentTab;

import presenter.ActionPresenter;

public final class SubscriptionDetailsRowSelectorProvider implements kotlin.jvm.functions.Function0 {
    public final DetailsContext detailsContext;

    public SubscriptionDetailsRowSelectorProvider(DetailsContext detailsContext) {
        this.detailsContext = detailsContext;
    }

    @Override
    public final Object invoke() {
        // Only these two classes are mapped, plus their subclasses, since ClassPresenterSelector
        // also looks up the superclass chain; each invoke returns a new selector.
        ClassPresenterSelector selector = new ClassPresenterSelector();
        DetailsContext context = this.detailsContext;
        selector.addClassPresenter(SubscriptionContentTab.class, new ActionPresenter((kotlin.jvm.functions.Function1<SubscriptionContentTab, kotlin.Unit>) tab -> { context.onTabFocusChanged(tab); return kotlin.Unit.INSTANCE; }, 3));
        selector.addClassPresenter(DetailEvent.class, new ActionPresenter(new EventForwarder(context, 4), 2));
        return selector;
    }
}
