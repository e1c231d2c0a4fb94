// Stand-in for the Firestore SDK (not served here): the binary name under which a caller imports AsyncQueue.TimerId.
package com.google.firebase.firestore.util

typealias `AsyncQueue$TimerId` = AsyncQueue.TimerId
