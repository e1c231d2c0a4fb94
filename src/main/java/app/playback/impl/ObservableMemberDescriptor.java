/*
 * Marker interface extending AnnotationDescriptor that adds no members of its own.
 */
package app.playback.impl;

import app.annotations.AnnotationDescriptor;

public interface ObservableMemberDescriptor extends AnnotationDescriptor {

}
