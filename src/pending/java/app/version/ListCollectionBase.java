package app.version;

import java.util.Collection;

import app.playback.api.Annotated;

/**
 * Abstract and empty; subclasses implement all Collection and Annotated methods.
 */
public abstract class ListCollectionBase<E> implements Collection<E>, Annotated {
}
