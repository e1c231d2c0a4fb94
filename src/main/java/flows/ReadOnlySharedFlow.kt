// Stands in for kotlinx.coroutines' read-only view of a MutableSharedFlow (what asSharedFlow returns), which the code builds by name.
package flows

import kotlinx.coroutines.flow.SharedFlow

class ReadOnlySharedFlow<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow
