/*
 * Error page model for missing related products. It holds a title, a description and button text,
 * plus a fixed string resource id for the background image URL. Equality compares the three texts.
 * The hash and the string form also include the resource id, which is the same for every instance.
 */
package products;

import com.kyivstar.tv.nonmarket.R;

import tv.oneplusone.core.common.resources.PopcornText;
import app.payment.flow.ThankYouPageMapper;

public final class ProductsNotFound extends ThankYouPageMapper {

    /**
     * Static, so every instance refers to the same resource id.
     */
    private static final Integer bgImageUrlStringRes = R.string.live_error_empty_related_products_bg_image_url;

    public final PopcornText text;
    public final PopcornText description;
    public final PopcornText buttonText;

    public ProductsNotFound(PopcornText text, PopcornText description, PopcornText buttonText) {
        this.text = text;
        this.description = description;
        this.buttonText = buttonText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductsNotFound) {
                ProductsNotFound that = (ProductsNotFound)other;
                if (this.text.equals(that.text) && this.description.equals(that.description) && this.buttonText.equals(that.buttonText) && bgImageUrlStringRes.equals(bgImageUrlStringRes)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the three text hashes and the resource id with multiply-by-31 steps. Because
        // the id term is constant, only the texts change the result.
        return ((this.text.hashCode() * 31 + this.description.hashCode()) * 31 + this.buttonText.hashCode()) * 31 + Integer.valueOf(bgImageUrlStringRes).hashCode();
    }

    @Override
    public final String toString() {
        return "ProductsNotFound(text=" + this.text + ", description=" + this.description + ", buttonText=" + this.buttonText + ", bgImageUrlStringRes=" + Integer.valueOf(bgImageUrlStringRes) + ")";
    }
}
