package host;

/**
 * A dialog its host can close.
 */
public interface BaseDialogListener {

    void close();
}
