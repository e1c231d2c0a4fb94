/*
 * Declares a final subclass of BaseTaskHandler that adds no members of its own.
 */
package app.tasks;

import handlers.BaseTaskHandler;

public final class DefaultTaskHandler extends BaseTaskHandler {
}
