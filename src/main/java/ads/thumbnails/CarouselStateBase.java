/*
 * Abstract base that adds nothing to ViewUtils beyond a no-argument constructor.
 */
package ads.thumbnails;

import app.tvplatform.ViewUtils;

public abstract class CarouselStateBase extends ViewUtils {

    public CarouselStateBase() {
    }
}
