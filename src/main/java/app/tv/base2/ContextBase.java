/*
 * Empty abstract SettingsAction base that has no members of its own.
 */
package app.tv.base2;

import settings.SettingsAction;

public abstract class ContextBase implements SettingsAction {

}
