// Stands in for the missing base of PrimaryToken and SecondaryToken (a tab of the package list: its sort order and the orders it collects), written from its subclasses and their callers.
package model.token;

import com.ixdezo.android.domain.model.menu.service.AvailableOrder;

import java.util.ArrayList;
import java.util.List;

// Sealed: a tab is either the primary (my packages) or the secondary (available) one, and the list code switches over both.
public abstract sealed class Token permits PrimaryToken, SecondaryToken {
    public final int value;

    public final List<AvailableOrder> orders = new ArrayList<>();

    protected Token(int value) {
        this.value = value;
    }

    public final int getSortOrder() {
        return value;
    }

    public final void add(AvailableOrder order) {
        orders.add(order);
    }
}
