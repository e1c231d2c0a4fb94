/*
 * Adds a way to pick Glide's EncodeStrategy from given Options to ResourceDecoder.
 */
package image.transform;

import com.bumptech.glide.load.EncodeStrategy;

public interface Decoder extends ResourceDecoder {
    EncodeStrategy getEncodeStrategy(Options options);
}
