// Stands in for the missing base of the package-list screen's events (tab selected, connect, details).
package ui.screen

abstract class PackagesEvent
