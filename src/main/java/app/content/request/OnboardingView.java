/*
 * View contract for onboarding: it reports a connection error and exposes the current onboarding
 * items.
 */
package app.content.request;

import java.util.List;

public interface OnboardingView {
    void showErrorConnection();

    List getOnboardingItems();
}
