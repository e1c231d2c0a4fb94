package contract;

import element.ContentElement;

/**
 * Combines content element behaviour with the ContentContract accessors.
 */
public interface ContentSource extends ContentElement, ContentContract {}
