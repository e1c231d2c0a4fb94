/*
 * Abstract base for a menu entry holding its id, image and title.
 */
package menu

abstract class MenuItem(val id: String, val image: String, val title: String)
