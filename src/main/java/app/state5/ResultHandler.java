/*
 * Callback contract that receives a UserType value and returns nothing.
 */
package app.state5;

import com.ixdezo.android.domain.model.login.UserType;

public interface ResultHandler {
    void handle(UserType result);
}
