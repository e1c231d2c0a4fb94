// Names RxJava 2's merged single operator gj0.g_2 (kind 2: the map) under a made-up name.
package operators

typealias SingleOperator = gj0.g_2<Any?>
