/*
 * Holds one shared static array of twelve attribute ids, kept in a fixed order.
 */
package app.indicator;

public abstract class IndicatorStyleable {
    public static final int[] attributeIds = {2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024,
            2130970025, 2130970026, 2130970027, 2130970028, 2130970029};
}
