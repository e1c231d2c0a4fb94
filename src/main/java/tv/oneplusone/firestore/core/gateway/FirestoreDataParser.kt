package tv.oneplusone.firestore.core.gateway

/**
 * Names a Firestore collection and turns one of its documents into a model.
 */
interface FirestoreDataParser<T> {
    val collectionPath: String

    fun parseRemoteData(documentId: String, data: Map<String, Any>): T
}
