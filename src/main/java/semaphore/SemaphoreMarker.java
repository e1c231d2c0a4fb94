/*
 * Empty marker interface with no members; FairSemaphore implements it.
 */
package semaphore;

public interface SemaphoreMarker { }
