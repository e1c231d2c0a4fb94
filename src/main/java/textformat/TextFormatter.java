/*
 * Declares one operation that turns text into formatted text using the given options and context.
 */
package textformat;

import formatcontext.FormatContext;

import formatoptions.FormatOptions;

public interface TextFormatter {
    String format(String text, FormatOptions options, FormatContext context);
}
