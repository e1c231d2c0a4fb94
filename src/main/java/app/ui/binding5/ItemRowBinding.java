/*
 * View-binding holder for a row with a ConstraintLayout root and an inner container, an icon, four
 * text views and a details row. It stores the given views and returns the root.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ConstraintLayout container;
   public final AppCompatImageView iconView;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView badgeView;
   public final AppCompatTextView footerView;
   public final LinearLayoutCompat detailsRow;

   /**
    * Arguments follow this order, not the field order, so container comes after detailsRow. The
    * two ConstraintLayout parameters, and likewise the four text-view parameters, can be swapped
    * without a compile error.
    */
   public ItemRowBinding(
      ConstraintLayout root,
      AppCompatImageView iconView,
      AppCompatTextView titleView,
      LinearLayoutCompat detailsRow,
      ConstraintLayout container,
      AppCompatTextView subtitleView,
      AppCompatTextView badgeView,
      AppCompatTextView footerView) {
     this.root = root;
     this.iconView = iconView;
     this.titleView = titleView;
     this.detailsRow = detailsRow;
     this.container = container;
     this.subtitleView = subtitleView;
     this.badgeView = badgeView;
     this.footerView = footerView;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
