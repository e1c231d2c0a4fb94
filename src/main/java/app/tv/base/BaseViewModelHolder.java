/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.tv.base;

public abstract class BaseViewModelHolder {}
