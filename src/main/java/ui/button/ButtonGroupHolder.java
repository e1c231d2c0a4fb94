/*
 * View holder for a panel of eight buttons. getButtons collects them from the bound
 * ConstraintPanelBinding. unbind drops the three collaborator references, removes the focus and
 * click listeners from the root view, and removes the click, focus and key listeners from every
 * button.
 */
package ui.button;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.util.List;

import kotlin.collections.EmptyList;

import app.binding.DetailsBinding;
import app.binding.ConstraintPanelBinding;

import app.scheduling.BannerFocusCallback;
import app.scheduling.AssetActionListener;

import viewholder.BaseViewHolder;

import app.ui.focus.DispatchAdapter;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.CollectionsKt;

public final class ButtonGroupHolder extends solretix.PreviewViewHolder {
    public AssetActionListener buttonBinder;
    public BannerFocusCallback touchHelper;
    public DispatchAdapter disposable;

    /**
     * Returns an empty list when no binding is set; otherwise it returns all eight buttons in
     * order, first to eighth. The cast throws ClassCastException if the holder was built with any
     * other binding type.
     */
    public final List<AppCompatButton> getButtons() {
        ConstraintPanelBinding binding = (ConstraintPanelBinding) this.binding;
        if (binding != null) {
            DetailsBinding details = binding.details;
            List buttons = CollectionsKt.listOf(new AppCompatButton[]{details.firstButton, details.secondButton, details.thirdButton, details.fourthButton, details.fifthButton, details.sixthButton, details.seventhButton, details.eighthButton});
            if (buttons != null) {
                return buttons;
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final void unbind() {
        // Clears the three references so nothing from the previous bind can be reached after
        // unbinding.
        this.buttonBinder = null;
        this.touchHelper = null;
        this.disposable = null;
        View view = this.itemView;
        // The root view loses only its focus and click listeners; the buttons below also lose
        // their key listeners.
        view.setOnFocusChangeListener(null);
        view.setOnClickListener(null);
        // getButtons yields an empty list when the binding is null, so this loop then does
        // nothing.
        for (View view2 : getButtons()) {
            view2.setOnClickListener(null);
            view2.setOnFocusChangeListener(null);
            view2.setOnKeyListener(null);
        }
    }

    public ButtonGroupHolder(ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
