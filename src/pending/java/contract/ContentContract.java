package contract;

import element.ElementListener;
import element.ElementObserver;
import config.ContentConfig;
import app.metadata.flags.StringTable;
import storage.ContentStorage;

/**
 * Observer and listener that also exposes router, storage, config and info.
 */
public interface ContentContract extends ElementObserver, ElementListener {
    StringTable getRouter();

    ContentStorage getStorage();

    ContentConfig getConfig();

    LabelProvider getInfo();
}
