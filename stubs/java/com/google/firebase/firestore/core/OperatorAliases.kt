// Stand-in for the Firestore SDK (not served here): the binary names under which the callers import the filter operators.
package com.google.firebase.firestore.core

typealias `CompositeFilter$Operator` = CompositeFilter.Operator
typealias `FieldFilter$Operator` = FieldFilter.Operator
