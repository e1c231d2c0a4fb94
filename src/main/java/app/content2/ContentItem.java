package app.content2;

/**
 * Item known by its id and its content group id.
 */
public interface ContentItem {
    String getContentGroupId();

    String getId();
}
