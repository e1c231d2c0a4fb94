package app.version;

import java.util.Collection;

import app.playback.api.Annotated;

/**
 * No members here; subclasses must implement all Collection and Annotated methods.
 */
public abstract class ObservableCollectionBase<E> implements Collection<E>, Annotated {
}
