package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import assetinfo.ItemAssetInfoBinding;

/**
 * Holds a titled menu: a title above a content container, plus the nested asset info binding. Note
 * that the constructor order differs from the field order.
 */
public final class TitledMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final ItemAssetInfoBinding info;

    @NonNull
    public final AppCompatTextView title;

    public TitledMenuBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull AppCompatTextView title,
            @NonNull LinearLayoutCompat content,
            @NonNull ItemAssetInfoBinding info
    ) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.info = info;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
