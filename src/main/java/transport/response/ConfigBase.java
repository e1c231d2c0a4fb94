/*
 * Empty abstract base type with no fields or methods to inherit.
 */
package transport.response;

public abstract class ConfigBase {
}
