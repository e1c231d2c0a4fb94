/*
 * Strategy that renders a classifier descriptor to a string, given a DescriptorRenderer for
 * context.
 */
package app.observable;

public interface ClassifierRenderer {
    String renderClassifier(kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor classifier, kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer options);
}
