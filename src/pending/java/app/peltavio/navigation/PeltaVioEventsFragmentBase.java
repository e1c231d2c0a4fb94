package app.peltavio.navigation;

// Piece: import only the fenced preview factory and config lines use; waits in src/pending/java.
/*
 import eventsadapter.MatchCenterPreviewFactory;
*/
// Piece: import only the fenced preview factory and config lines use; waits in src/pending/java.
/*
 import sportconfig.SportPreviewConfig;
*/
// Piece: the preview factory and preview config of another version's events screen, which the start's PeltaVioEventsFragment neither has nor reads; waits in src/pending/java.
/*
            castedThis.previewFactory = (MatchCenterPreviewFactory) component.previewFactoryProvider.get();
            castedThis.previewConfig = (SportPreviewConfig) component.previewConfigProvider.get();
*/
