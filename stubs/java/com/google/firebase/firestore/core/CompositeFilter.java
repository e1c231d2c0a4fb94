// Stand-in for the Firestore SDK (not served here): only the composite filter operators the callers name.
package com.google.firebase.firestore.core;

public class CompositeFilter {
    public enum Operator {
        AND("and"),
        OR("or");

        private final String text;

        Operator(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
