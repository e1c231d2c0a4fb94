/*
 * Holds a view type number set at construction and nothing more.
 */
package app.ui.factory


class ViewHolderFactory(val viewType: Int) {
}
