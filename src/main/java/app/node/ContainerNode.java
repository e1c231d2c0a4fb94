/*
 * Abstract, memberless subtype of Node that concrete subclasses can extend.
 */
package app.node;

public abstract class ContainerNode extends Node {
}
