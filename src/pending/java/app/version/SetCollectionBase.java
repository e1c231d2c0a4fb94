package app.version;

import java.util.Collection;

import app.playback.api.Annotated;

/**
 * Empty base; subclasses must implement every Collection and Annotated method.
 */
public abstract class SetCollectionBase<E> implements Collection<E>, Annotated {
}
