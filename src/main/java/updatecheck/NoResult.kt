/*
 * An update result with no payload, unlike UpdateRequiredResult.
 */
package updatecheck

import app.update.UpdateResult

data object NoResult : UpdateResult
