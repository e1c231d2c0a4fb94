/*
 * Fetches one Firestore document from the parser's collection and converts its fields into T
 * through that same parser.
 */
package tv.oneplusone.firestore.core.gateway

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import tv.oneplusone.firestore.core.gateway.FirestoreDataParser as RemoteDataParser

class FirestoreCollectionGateway<T>(
    private val firestore: FirebaseFirestore,
    private val mapper: RemoteDataParser<T>
) {

    private val lazyClient = lazy { firestore.collection(mapper.collectionPath) }

    suspend fun getByDocumentId(documentPath: String): T? {
        val snapshot = lazyClient.value.document(documentPath).get().await()
        // A missing document, or one without a field map, yields null and the parser is never
        // called.
        val data = snapshot.takeIf { it.exists() }?.data
        return if (data != null) mapper.parseRemoteData(snapshot.id, data) else null
    }
}
