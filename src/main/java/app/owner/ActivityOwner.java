package app.owner;

import base.BaseActivity;

/**
 * A navigation target that belongs to one activity (the live player's result callback is one);
 * the login flow keeps such a target as its pending navigation while it runs.
 */
public interface ActivityOwner {
    BaseActivity getOwnerActivity();
}
