/*
 * Empty abstract root that option values such as OptionValue extend.
 */
package app.state.option;

public abstract class OptionBase {}
