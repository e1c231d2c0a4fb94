package app.vast.model;

import ads.AdControllerBase;

import java.util.List;

import kotlin.Pair;

/**
 * Only forwards its constructor forms to the base class; the three-argument form is an analytics
 * event (name, event value pair, parameters).
 */
public final class VastPairData extends AdControllerBase {
    public VastPairData(Object first, Object second, Object third, int variant) {
        super(first, second, third, variant);
    }

    public VastPairData(String name, Pair pair, List list, int variant) {
        super(name, pair, list, variant);
    }

    public VastPairData(String name, Pair pair, List list) {
        super(name, pair, list);
    }

    public VastPairData(String name, Pair pair) {
        super(name, pair, null);
    }
}
