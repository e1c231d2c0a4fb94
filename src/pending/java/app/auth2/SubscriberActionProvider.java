package app.auth2;

import androidx.lifecycle.i0_2;

public interface SubscriberActionProvider {
    /**
     * Single accessor, inherited by AuthRepository.
     */
    i0_2 getSubscriberActionLiveData();
}
