package formatcontext;

/**
 * The context a TextFormatter formats in; its callers read no members of it.
 */
public interface FormatContext {
}
