package contract;

import element.SourceElement;

/**
 * A SourceElement that also exposes a text label.
 */
public interface LabelProvider extends SourceElement {
    String getLabel();
}
