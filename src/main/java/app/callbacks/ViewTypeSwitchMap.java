/*
 * Builds three static lookup tables that turn an enum constant's ordinal into a small case number,
 * counted from 1, for switches over image aspect ratio, channel preview view type and preview
 * type. Each table is sized to its enum and filled once in the static initializer, then published
 * through a final field, so readers index it by ordinal and never modify it.
 */
package app.callbacks;

import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreviewType;
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelPreviewViewType;
import com.ixdezo.android.domain.model.content.ContentGroup;

public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$content$ContentGroup$ImageAspectRatio;
    public static final int[] $SwitchMap$com$oneplusone$presentation$tv$core$xml$transferred$ui$main$grid$adapters$preview$ChannelPreviewViewType;
    public static final int[] $SwitchMap$com$oneplusone$presentation$tv$core$recycler$view$core$domain$CalveVioPreviewType;

    static {
        // Sizing by values().length makes every ordinal a valid index; any constant not listed
        // below keeps the value 0, which matches none of the case numbers.
        int[] iArr = new int[ContentGroup.ImageAspectRatio.values().length];
        // Each store is guarded on its own, so a constant missing from the enum at runtime raises
        // NoSuchFieldError for that entry only and the remaining entries are still filled.
        try {
            iArr[ContentGroup.ImageAspectRatio.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentGroup.ImageAspectRatio.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentGroup.ImageAspectRatio.HORIZONTAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$ixdezo$android$domain$model$content$ContentGroup$ImageAspectRatio = iArr;
        int[] iArr2 = new int[ChannelPreviewViewType.values().length];
        try {
            iArr2[ChannelPreviewViewType.BASELINE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ChannelPreviewViewType.VARIANT_B.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ChannelPreviewViewType.SECURITY_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[ChannelPreviewViewType.ONLINE_TV.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$oneplusone$presentation$tv$core$xml$transferred$ui$main$grid$adapters$preview$ChannelPreviewViewType = iArr2;
        // Case numbers follow the order listed here, not the ordinal order, so SECURITY_MODE gets
        // 1 and BASELINE gets 2 whatever their positions in the enum.
        int[] iArr3 = new int[CalveVioPreviewType.values().length];
        try {
            iArr3[CalveVioPreviewType.SECURITY_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[CalveVioPreviewType.BASELINE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$oneplusone$presentation$tv$core$recycler$view$core$domain$CalveVioPreviewType = iArr3;
    }
}
