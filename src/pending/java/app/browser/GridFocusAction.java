/*
 * Refills a VOD row on demand: it sets the wrap-around focus rule's offset to the given index,
 * turns off item animations, shows the group title and submits the group's items to the adapter.
 */
package app.browser;

import kotlin.jvm.functions.Function0;
import app.adapters.ContentGroupAdapter;
import app.binding.VodRowBinding;
import app.focus.rules.WrapAroundFocusRule;
import app.version.Unit;

import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview;

import java.util.ArrayList;

public final class GridFocusAction implements Function0 {
    public final VodRowBinding owner;
    public final ContentGroupContractPreview preview;
    public final ContentGroupAdapter sink;
    public final int index;

    public GridFocusAction(VodRowBinding vodRowBinding, ContentGroupContractPreview contentGroupContractPreview, ContentGroupAdapter contentGroupAdapter, int i) {
        this.owner = vodRowBinding;
        this.preview = contentGroupContractPreview;
        this.sink = contentGroupAdapter;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        VodRowBinding vodRowBinding = this.owner;
        ContentGroupContractPreview contentGroupContractPreview = this.preview;
        ContentGroupAdapter contentGroupAdapter = this.sink;
        int i = this.index;
        Iterable focusSearchInterceptors = vodRowBinding.recyclerView.getFocusSearchInterceptors();
        ArrayList list = new ArrayList<>();
        // Only interceptors that are WrapAroundFocusRule instances are collected; when several
        // exist only the first gets the offset, and when none exists the offset step is skipped
        // without error.
        for (Object interceptor : focusSearchInterceptors) {
            if (interceptor instanceof WrapAroundFocusRule) {
                list.add(interceptor);
            }
        }
        WrapAroundFocusRule wrapAroundFocusRule = (WrapAroundFocusRule) kotlin.collections.CollectionsKt.firstOrNull(list);
        if (wrapAroundFocusRule != null) {
            wrapAroundFocusRule.offset = i;
        }
        // The offset is set before the new list arrives, and with animations off the replaced
        // items show without animated changes.
        vodRowBinding.recyclerView.setItemAnimator(null);
        vodRowBinding.titleView.setText(contentGroupContractPreview.getContentGroupTitle());
        contentGroupAdapter.submitList(contentGroupContractPreview.getItems());
        return Unit.INSTANCE;
    }
}
