/*
 * Abstract, empty root type that ContainerNode and LeafNode both extend.
 */
package app.node;

public abstract class Node {
}
