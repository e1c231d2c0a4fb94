/*
 * View-binding holder for a panel built from a ConstraintLayout root, two LinearLayoutCompat rows,
 * six buttons and a FrameLayout. It only stores the views it is given and returns the root.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionPanelBinding implements ViewBinding {
   public final ConstraintLayout root;

   public final LinearLayoutCompat actionRow;

   public final AppCompatButton firstButton;

   public final AppCompatButton secondButton;

   public final AppCompatButton thirdButton;

   public final AppCompatButton fourthButton;

   public final AppCompatButton fifthButton;

   public final AppCompatButton sixthButton;

   public final LinearLayoutCompat buttonRow;

   public final FrameLayout contentFrame;

   /**
    * Parameter order differs from field order: buttonRow comes before actionRow here, so callers
    * must pass the rows in this order or the two fields swap.
    */
   public ActionPanelBinding(
      ConstraintLayout root,
      LinearLayoutCompat buttonRow,
      LinearLayoutCompat actionRow,
      AppCompatButton firstButton,
      AppCompatButton secondButton,
      AppCompatButton thirdButton,
      AppCompatButton fourthButton,
      AppCompatButton fifthButton,
      AppCompatButton sixthButton,
      FrameLayout contentFrame) {
     this.root = root;
     this.buttonRow = buttonRow;
     this.actionRow = actionRow;
     this.firstButton = firstButton;
     this.secondButton = secondButton;
     this.thirdButton = thirdButton;
     this.fourthButton = fourthButton;
     this.fifthButton = fifthButton;
     this.sixthButton = sixthButton;
     this.contentFrame = contentFrame;
   }

   @Override
   public final View getRoot() {
      // The root is the ConstraintLayout passed first to the constructor.
      return root;
   }
}
