/*
 * Base for program guide row delegates: every createView call passes to the injected factory, and
 * subclasses supply only canHandle and bind.
 */
package app.epg.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.epg.holder.EpgItemHolder
import app.preview2.PreviewDelegateBase
import app.preview2.PreviewViewFactory
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

abstract class EpgItemDelegate(
    private val delegate: PreviewViewFactory<EpgItemHolder>,
) : PreviewDelegateBase<EpgItemHolder, WidgetPreview>(),
    PreviewViewFactory<EpgItemHolder> {
    /**
     * Being final, this cannot be overridden, so every subclass builds holders through the
     * injected factory.
     */
    final override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
        isParent: Boolean,
    ): EpgItemHolder {
        return delegate.createView(inflater, container, isParent)
    }
}
