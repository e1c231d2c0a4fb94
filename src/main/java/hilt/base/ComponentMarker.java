/*
 * Empty marker type; InjectedFragment casts its generated component to it.
 */
package hilt.base;

public interface ComponentMarker {}
