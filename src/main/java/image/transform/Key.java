/*
 * Declares equality, hashing and a disk-cache digest contribution, with a shared UTF-8 charset for
 * encoding key strings.
 */
package image.transform;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    boolean equals(Object other);

    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
