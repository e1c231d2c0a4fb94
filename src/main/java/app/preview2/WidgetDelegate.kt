package app.preview2

/**
 * The grid rows' widget delegate: the component provides one (provider 232), the grid fragments and
 * the grid adapter factories pass it on to the row widget contract, which holds it.
 */
class WidgetDelegate
