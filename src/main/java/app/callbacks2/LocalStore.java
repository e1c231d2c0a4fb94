package app.callbacks2;

// Piece: imports only the fenced members use, called by no line of the tree and implemented by none; it stays fenced here.
/*
 import com.google.firebase.firestore.local.IndexManager;

 import queries.QueryTarget;

 import documents.KeyExtractor;
 import documents.ResourcePath;

 import sortedmap.SortedMapBase;
*/

import java.util.List;

/**
 * Persists target metadata as KeyExtractor values, which can be looked up by name or by
 * QueryTarget.
 */
public interface LocalStore {
// Piece: the target, document, user and index-type members (a copy of Firestore's local store), called by no line of the tree and implemented by none; it stays fenced here.
/*
    void saveTarget(String targetName, KeyExtractor metadata);

    List getTargetsByName(String targetName);

    List getTargetsFor(QueryTarget queryTarget);

    public void start();

    public KeyExtractor getTarget(QueryTarget query);

	public KeyExtractor getTargetByName(String targetName);

    void addDocuments(SortedMapBase results);

    void removeDocument(ResourcePath k);

    public String getUserId();

    IndexManager.IndexType getIndexType(QueryTarget target);
*/
}
