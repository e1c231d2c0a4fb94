/*
 * Holds a promo row: a LinearLayoutCompat root, the border's own binding, a plain View named
 * content, and the horizontal recycler that lists promos. All four come in through the
 * constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.PromoHorizontalFocusedRecyclerView;

public final class PromoRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final BorderBinding border;

    /**
     * Typed only as View, so using it as anything more specific needs a cast by the caller.
     */
    @NonNull
    public final View content;

    @NonNull
    public final PromoHorizontalFocusedRecyclerView promoList;

    public PromoRowBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull BorderBinding border,
            @NonNull View content,
            @NonNull PromoHorizontalFocusedRecyclerView promoList
    ) {
        this.root = root;
        this.border = border;
        this.content = content;
        this.promoList = promoList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
