package text;

/**
 * The first-strong direction algorithm: the first strongly directional character of a text decides
 * its direction.
 */
public final class TextDirectionAlgorithm {
    public static final int STATE_TRUE = 0;
    public static final int STATE_FALSE = 1;
    public static final int STATE_UNKNOWN = 2;
    public static final TextDirectionAlgorithm INSTANCE = new TextDirectionAlgorithm();

    private TextDirectionAlgorithm() {
    }

    // STATE_TRUE when the first strong character is right-to-left, STATE_FALSE when it is
    // left-to-right, STATE_UNKNOWN when the range holds none.
    public int checkRtl(CharSequence text, int start, int count) {
        int end = start + count;
        for (int i = start; i < end; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return STATE_FALSE;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return STATE_TRUE;
                default:
                    break;
            }
        }
        return STATE_UNKNOWN;
    }
}
