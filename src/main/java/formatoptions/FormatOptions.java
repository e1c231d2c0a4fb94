package formatoptions;

/**
 * The options a TextFormatter formats with; its callers read no members of it.
 */
public interface FormatOptions {
}
