/*
 * Factory contract that produces a SimpleHolder from an int type and a View.
 */
package app.state5;

import android.view.View;

import app.state4.SimpleHolder;

public interface HolderFactory {
    SimpleHolder create(int type, View view);
}
