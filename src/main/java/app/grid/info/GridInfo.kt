// Stands in for the missing base of the grid's item-info models (one subclass per kind of grid item).
package app.grid.info

abstract class GridInfo
