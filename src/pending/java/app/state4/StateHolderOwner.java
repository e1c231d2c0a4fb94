package app.state4;

import androidx.lifecycle.z_2;

/**
 * Lifecycle-aware owner that exposes a SubscriptionRepository.
 */
public interface StateHolderOwner extends z_2 {
    SubscriptionRepository getStateHolder();
}
