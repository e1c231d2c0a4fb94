/*
 * View holder for a banner item. Its unbind drops the presenter and router references, clears the
 * click listeners on the binding's button and closeButton and on the item view, and clears the
 * item view's focus listener.
 */
package ui.payment;

import android.view.View;

import glue.AuthRepository;

import app.binding.BannerViewBinding;

import viewholder.BaseViewHolder;

import app.scheduling.BannerFocusCallback;

import androidx.viewbinding.ViewBinding;

public final class ClickableViewHolder extends BaseViewHolder {
    public AuthRepository presenter;
    public BannerFocusCallback router;

    @Override
    public final void unbind() {
        this.presenter = null;
        this.router = null;
        // Assumes the binding is a BannerViewBinding; a null binding skips the two button
        // listeners, but the item view's listeners are still cleared.
        BannerViewBinding viewBinding = (BannerViewBinding) this.binding;
        if (viewBinding != null) {
            viewBinding.button.setOnClickListener((View.OnClickListener) null);
        }
        BannerViewBinding viewBinding2 = (BannerViewBinding) this.binding;
        if (viewBinding2 != null) {
            viewBinding2.closeButton.setOnClickListener((View.OnClickListener) null);
        }
        View view = this.itemView;
        view.setOnClickListener((View.OnClickListener) null);
        view.setOnFocusChangeListener((View.OnFocusChangeListener) null);
    }

    public ClickableViewHolder(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
