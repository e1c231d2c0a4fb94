package app.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdezo.android.domain.model.login.User;

import java.util.List;

/**
 * Holds the current user, the user list and an observable user state.
 */
public interface UserSessionStore {
    LiveData getUserState();

    User getUser();

    /** The stored user as it changes (a store that keeps no stream of it gives the user it holds now). */
    default LiveData<User> observeUser() {
        return new MutableLiveData<>(getUser());
    }

    void setUser(User user);

    void setUsers(List<User> list);

    default User currentUser() {
        return getUser();
    }
}
