/*
 * Empty marker interface that declares no members.
 */
package oneplusone.service.loader;

public interface Marker {}
