// Stand-in for the Firestore SDK (not served here): only the sort directions the callers name.
package com.google.firebase.firestore.core;

public class OrderBy {
    public enum Direction {
        ASCENDING(1),
        DESCENDING(-1);

        private final int comparisonModifier;

        Direction(int comparisonModifier) {
            this.comparisonModifier = comparisonModifier;
        }

        public int getComparisonModifier() {
            return comparisonModifier;
        }
    }
}
