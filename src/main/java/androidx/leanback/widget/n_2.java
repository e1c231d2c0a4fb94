// Stands in for an R8-merged helper class: leanback's OnItemViewClickedListener (g = onItemClicked without its unused row view holder).
package androidx.leanback.widget;

public interface n_2 extends OnItemViewClickedListener {
    void g(Presenter.ViewHolder itemViewHolder, Object item, Object row);

    @Override
    default void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        g(itemViewHolder, item, row);
    }
}
