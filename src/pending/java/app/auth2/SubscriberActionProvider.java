package app.auth2;

import androidx.lifecycle.LiveData;

public interface SubscriberActionProvider {
    /**
     * Single accessor, inherited by AuthRepository.
     */
    LiveData getSubscriberActionLiveData();
}
