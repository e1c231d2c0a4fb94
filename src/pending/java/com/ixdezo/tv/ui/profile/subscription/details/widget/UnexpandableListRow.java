package com.ixdezo.tv.ui.profile.subscription.details.widget;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

/**
 * Adds no behavior to ListRow; only the row's distinct type differs.
 */
public final class UnexpandableListRow extends ListRow {

  /**
   * The header goes unchanged to the ListRow constructor.
   */
  public UnexpandableListRow(ArrayObjectAdapter header) {
    super(header);
  }
}
