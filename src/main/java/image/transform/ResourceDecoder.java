/*
 * Declares writing a data object to a file under given options and reporting success.
 */
package image.transform;

import java.io.File;

public interface ResourceDecoder {
    boolean encode(Object data, File out, Options options);
}
