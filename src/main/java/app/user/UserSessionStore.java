package app.user;

import androidx.lifecycle.LiveData;

import com.ixdezo.android.domain.model.login.User;

import java.util.List;

/**
 * Holds the current user, the user list and an observable user state.
 */
public interface UserSessionStore {
    LiveData getUserState();

    User getUser();

    void setUser(User user);

    void setUsers(List<User> list);

    default User currentUser() {
        return getUser();
    }
}
