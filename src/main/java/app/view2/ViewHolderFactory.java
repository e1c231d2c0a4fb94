/*
 * Factory contract that builds a SizedHolder from an int type and a View.
 */
package app.view2;

import android.view.View;

import app.state4.SizedHolder;

public interface ViewHolderFactory {
    SizedHolder create(int type, View view);
}
