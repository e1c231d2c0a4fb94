/*
 * Joins the click-handler, item, identity, click, focus and selection interfaces into one abstract
 * base.
 */
package app.di;

public abstract class BaseSettingsItem implements ContentAreaClickHandler, item.ItemModel, item.ItemIdentity, click.ClickableItem, focus.FocusableItem, selection.SelectableItem {
}
