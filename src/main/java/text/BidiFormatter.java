/*
 * Wraps text in Unicode direction marks so that it displays correctly inside a left-to-right or
 * right-to-left context. unicodeWrap combines a heuristic's verdict on the whole text with two
 * scans: getEntryDirectionality from the start and getExitDirectionality from the end. Both scans
 * read Character.getDirectionality codes and track embedding depth. Instances differ only in their
 * context flag, and LTR_FORMATTER and RTL_FORMATTER are shared prebuilt ones.
 */
package text;

import android.text.SpannableStringBuilder;

import com.google.android.gms.internal.measurement.k4_2;

public final class BidiFormatter {
    public static final String LEFT_TO_RIGHT_MARK;
    public static final String RIGHT_TO_LEFT_MARK;
    public static final BidiFormatter LTR_FORMATTER;
    public static final BidiFormatter RTL_FORMATTER;
    /**
     * True when the surrounding context is right-to-left; it decides which mark unicodeWrap may
     * add and whether the text gets enclosed.
     */
    public final boolean isRtlContext;

    static {
        k4_2 heuristic = TextDirectionHeuristics2.LTR;
        LEFT_TO_RIGHT_MARK = Character.toString((char) 8206);
        RIGHT_TO_LEFT_MARK = Character.toString((char) 8207);
        LTR_FORMATTER = new BidiFormatter(false);
        RTL_FORMATTER = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z) {
        k4_2 heuristic = TextDirectionHeuristics2.LTR_PLAIN;
        this.isRtlContext = z;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the direction is unknown.
    public static int getEntryDirectionality(CharSequence charSequence) {
        CharDirectionScanner scanner = new CharDirectionScanner(charSequence);
        // Scanning starts at the first char. embeddingLevel counts the embedding or override codes
        // still open, and firstNonEmptyLevel becomes nonzero at the first content char found
        // inside an embedding, which ends the loop.
        scanner.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.charIndex;
            if (index >= scanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            char ch = text.charAt(index);
            scanner.lastChar = ch;
            byte directionality;
            // A high surrogate is read as a whole code point and the index advances by its char
            // count, so a surrogate pair is never split.
            if (Character.isHighSurrogate(ch)) {
                int codePoint = Character.codePointAt(text, scanner.charIndex);
                scanner.charIndex += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.charIndex++;
                char lastChar = scanner.lastChar;
                // Characters below U+0700 are looked up in a precomputed table.
                directionality = lastChar < '\u0700' ? CharDirectionScanner.DIRECTIONALITY_CACHE[lastChar] : Character.getDirectionality(lastChar);
            }
            // Code 0 (left-to-right) and codes 1 and 2 (right-to-left, including Arabic) decide
            // the answer at once when no embedding is open; inside an embedding they fall through
            // and count as content.
            if (directionality == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
            } else if (directionality == 1 || directionality == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (directionality == 9) {
                continue;
            } else {
                switch (directionality) {
                    // Codes 14 and 15 open a left-to-right embedding or override, 16 and 17 open a
                    // right-to-left one, and 18 closes one. The direction of the most recent
                    // opening is kept in embeddingDirection, and a close resets it to 0.
                    case 14:
                    case 15:
                        embeddingLevel++;
                        embeddingDirection = -1;
                        continue;
                    case 16:
                    case 17:
                        embeddingLevel++;
                        embeddingDirection = 1;
                        continue;
                    case 18:
                        embeddingLevel--;
                        embeddingDirection = 0;
                        continue;
                    default:
                        break;
                }
            }
            // Any other char records the current depth. At depth 0 the value stays 0, so neutral
            // chars outside embeddings do not stop the scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        // The end was reached with no strong char at depth 0 and no content inside an embedding,
        // so the direction is reported as unknown.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If nothing was closed after the last opening code, that code's direction is the answer;
        // for example, code 16 followed by 'x' returns 1.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // Otherwise the method walks backward to the opening code at the depth where content was
        // found. Closing codes count up and opening codes count down, so nested pairs are skipped.
        while (scanner.charIndex > 0) {
            switch (scanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
            }
        }
        return 0;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the direction is unknown.
    public static int getExitDirectionality(CharSequence charSequence) {
        CharDirectionScanner scanner = new CharDirectionScanner(charSequence);
        // Scans backward from the end. A closing code (18) raises the depth because an embedding
        // is being entered from its end, and an opening code lowers it.
        scanner.charIndex = scanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        while (scanner.charIndex > 0) {
            // lastNonEmptyLevel is the depth of the last content char met in this backward walk,
            // and the opening code at that depth supplies the answer. For 'a', code 16, 'x', code
            // 18: the close gives depth 1, 'x' sets lastNonEmptyLevel to 1, and code 16 at depth 1
            // returns 1 before 'a' is reached.
            switch (scanner.previousDirectionality()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    public SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        k4_2 heuristic = TextDirectionHeuristics2.LTR;
        // Null input yields null rather than an empty builder.
        if (charSequence == null) {
            return null;
        }
        // textIsRtl is the LTR heuristic's verdict on the whole text, and it picks which plain
        // heuristic judges the start and the end.
        boolean textIsRtl = heuristic.f(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean startIsRtl = (textIsRtl ? TextDirectionHeuristics2.RTL_PLAIN : TextDirectionHeuristics2.LTR_PLAIN).f(charSequence, charSequence.length());
        boolean rtlContext = this.isRtlContext;
        String rightToLeftMark = RIGHT_TO_LEFT_MARK;
        String leftToRightMark = LEFT_TO_RIGHT_MARK;
        // In a left-to-right context, a left-to-right mark is prepended when the start reads as
        // right-to-left or the entry scan returns 1. In a right-to-left context, a right-to-left
        // mark is prepended unless the start reads as right-to-left and the entry scan is not -1.
        // In every other case nothing is prepended.
        spannableStringBuilder.append((rtlContext || !(startIsRtl || getEntryDirectionality(charSequence) == 1)) ? (!rtlContext || (startIsRtl && getEntryDirectionality(charSequence) != -1)) ? "" : rightToLeftMark : leftToRightMark);
        // Text whose direction differs from the context is enclosed between an opening char,
        // chosen by textIsRtl, and a closing char; otherwise the text is appended bare.
        if (textIsRtl != rtlContext) {
            spannableStringBuilder.append(textIsRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (textIsRtl ? TextDirectionHeuristics2.RTL_PLAIN : TextDirectionHeuristics2.LTR_PLAIN).f(charSequence, charSequence.length());
        // The suffix is chosen by the same rule as the prefix, using the exit scan in place of the
        // entry scan.
        spannableStringBuilder.append((rtlContext || !(endIsRtl || getExitDirectionality(charSequence) == 1)) ? (!rtlContext || (endIsRtl && getExitDirectionality(charSequence) != -1)) ? "" : rightToLeftMark : leftToRightMark);
        return spannableStringBuilder;
    }
}
