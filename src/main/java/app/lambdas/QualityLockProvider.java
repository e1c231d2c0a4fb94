package app.lambdas;

/**
 * The player settings' quality lock source: the settings preview factory keeps it and the settings
 * interactor hands it on when a setting is applied; nothing in the tree reads a member of it.
 */
public class QualityLockProvider {
}
