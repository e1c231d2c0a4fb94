package settings

/**
 * The settings screens' factory that the content-area fragment factory takes (and does not keep);
 * the component passes one when it builds the home navigation.
 */
class SettingsFragmentFactory
