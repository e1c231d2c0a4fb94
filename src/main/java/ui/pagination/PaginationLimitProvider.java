/*
 * Supplies the page-size limit for a given page number from a fixed pair of limits: first 3 and
 * default 4.
 */
package ui.pagination;

import com.ixdezo.tv.util.pagination.PaginationLimit;

import java.util.ArrayList;

import paging.PaginationLimitSource;
import kotlin.collections.CollectionsKt;

public final class PaginationLimitProvider extends PaginationLimitSource {
    // Page 0 uses the first limit, every other page the default limit.
    @Override
    public final int getLimit(int pageNumber) {
        // Only exactly zero takes the first limit. Page 0 returns 3, while page 1, page 7 or a
        // negative number returns 4.
        if (pageNumber == 0) {
            Iterable iterable = CollectionsKt.listOf(new PaginationLimit[]{
                new PaginationLimit.FirstLimit(3), new PaginationLimit.DefaultLimit(4)
            });
            ArrayList<Object> list = new ArrayList<>();
            // Filters the pair down to the limit of the wanted type. first then takes that single
            // match, and would throw if none were present.
            for (Object o : iterable) {
                if (o instanceof PaginationLimit.FirstLimit) {
                    list.add(o);
                }
            }
            return ((PaginationLimit.FirstLimit) kotlin.collections.CollectionsKt.first(list)).getLimit();
        }
        Iterable iterable = CollectionsKt.listOf(new PaginationLimit[]{
            new PaginationLimit.FirstLimit(3), new PaginationLimit.DefaultLimit(4)
        });
        ArrayList<Object> list = new ArrayList<>();
        for (Object o : iterable) {
            if (o instanceof PaginationLimit.DefaultLimit) {
                list.add(o);
            }
        }
        return ((PaginationLimit.DefaultLimit) kotlin.collections.CollectionsKt.first(list)).getLimit();
    }
}
