/*
 * Empty interface extending Action that adds no members of its own.
 */
package app.hilt.ui;

import hilt.base.Action;

public interface SortingContract extends Action {

}
