/*
 * Base for items whose visibility flag is set once in the constructor; subclasses supply a label
 * and selectability.
 */
package app.home.background;

public abstract class VisibilityItem extends UiItem {
    public final boolean visible;

    public VisibilityItem(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public abstract String getLabel();

    public abstract boolean isSelectable();
}
