/*
 * An update result carrying an UpdateState; as a data class, equality compares that state.
 */
package updatecheck

import app.update.UpdateResult
import app.update.UpdateState

data class UpdateRequiredResult(val state: UpdateState) : UpdateResult
