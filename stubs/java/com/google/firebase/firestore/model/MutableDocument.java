// Stand-in for the Firestore SDK (not served here): a document placeholder with a key and a state.
package com.google.firebase.firestore.model;

public class MutableDocument {
    public enum DocumentType { INVALID, FOUND_DOCUMENT, NO_DOCUMENT, UNKNOWN_DOCUMENT }

    private final Object key;
    private DocumentType documentType;

    private MutableDocument(Object key, DocumentType documentType) {
        this.key = key;
        this.documentType = documentType;
    }

    /** A document that is not known yet: neither found nor missing. */
    public static MutableDocument newInvalidDocument(Object documentKey) {
        return new MutableDocument(documentKey, DocumentType.INVALID);
    }

    public Object getKey() {
        return key;
    }

    public boolean isValidDocument() {
        return documentType != DocumentType.INVALID;
    }

    public boolean isFoundDocument() {
        return documentType == DocumentType.FOUND_DOCUMENT;
    }
}
