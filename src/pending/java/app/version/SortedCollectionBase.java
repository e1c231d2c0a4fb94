package app.version;

import java.util.Collection;

import app.playback.api.Annotated;

/**
 * No members here; subclasses supply every Collection and Annotated method.
 */
public abstract class SortedCollectionBase<E> implements Collection<E>, Annotated {
}
