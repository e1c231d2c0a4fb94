// Stand-in for the Firebase Realtime Database SDK (not served here): whether an operation came from the user or the server.
package com.google.firebase.database.core.operation;

public class OperationSource {
    private enum Source { User, Server }

    public static final OperationSource USER = new OperationSource(Source.User, false);
    public static final OperationSource SERVER = new OperationSource(Source.Server, false);

    private final Source source;
    private final boolean tagged;

    private OperationSource(Source source, boolean tagged) {
        this.source = source;
        this.tagged = tagged;
    }

    public boolean isFromUser() {
        return source == Source.User;
    }

    public boolean isFromServer() {
        return source == Source.Server;
    }

    public boolean isTagged() {
        return tagged;
    }

    @Override
    public String toString() {
        return "OperationSource{source=" + source + ", tagged=" + tagged + "}";
    }
}
