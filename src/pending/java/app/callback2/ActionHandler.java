/*
 * A one-method callback that receives an InstallationEvent.
 */
package app.callback2;

import installation.InstallationEvent;

public interface ActionHandler {
    void handle(InstallationEvent event);
}
