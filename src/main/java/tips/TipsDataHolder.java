package tips;

import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The navigation tip the tips screen shows next: a screen stores it here before it opens the tips
 * fragment, which reads it back. Null when no tip is pending.
 */
@Singleton
public final class TipsDataHolder {
    private ToastNavigationData data;

    @Inject
    public TipsDataHolder() {
    }

    public ToastNavigationData getData() {
        return data;
    }

    public void setData(ToastNavigationData data) {
        this.data = data;
    }

    public ToastNavigationData getToastNavigationData() {
        return data;
    }

    public void setToastNavigationData(ToastNavigationData data) {
        this.data = data;
    }
}
