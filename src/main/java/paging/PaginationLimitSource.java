package paging;

public abstract class PaginationLimitSource {
    /**
     * Number of items to request for the page with the given number, counted from 0.
     */
    public abstract int getLimit(int pageNumber);
}
