/*
 * Builds two lookup tables, indexed by enum ordinal, that give Order.Status and ProductGroupType
 * constants small case numbers for switch dispatch. Both are filled once in the static initializer
 * and read through the public fields.
 */
package domain.mapping;

import com.ixdezo.android.domain.model.menu.service.Order;
import com.ixdezo.android.domain.model.menu.service.ProductGroupType;

/** Ordinal lookup tables for switches over Order.Status and ProductGroupType. */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$Order$Status;
    public static final int[] $SwitchMap$com$ixdezo$android$domain$model$menu$service$ProductGroupType;

    static {
        // Sized to the enum's constant count so every ordinal has a slot; a constant left
        // unassigned keeps 0, which matches no case.
        int[] statusOrdinals = new int[Order.Status.values().length];
        // Each assignment has its own try, so a constant absent at runtime (NoSuchFieldError)
        // leaves its slot at 0 without skipping the others.
        try {
            statusOrdinals[Order.Status.PURCHASED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Order.Status.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[Order.Status.AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$Order$Status = statusOrdinals;
        int[] groupTypeOrdinals = new int[ProductGroupType.values().length];
        try {
            groupTypeOrdinals[ProductGroupType.ADDITIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groupTypeOrdinals[ProductGroupType.SPECIAL_OFFER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ixdezo$android$domain$model$menu$service$ProductGroupType = groupTypeOrdinals;
    }
}
