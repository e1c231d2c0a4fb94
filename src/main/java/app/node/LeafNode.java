/*
 * Final, memberless subtype of Node that no class can extend further.
 */
package app.node;

public final class LeafNode extends Node {
}
