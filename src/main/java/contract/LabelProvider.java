/*
 * A SourceElement that also exposes a single string label through getLabel.
 */
package contract;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface LabelProvider extends SourceElement {
    String getLabel();
}
