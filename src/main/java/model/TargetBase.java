/*
 * Abstract base that holds the final integer id extended by IdOnlyTarget and NamedTarget.
 */
package model;

public abstract class TargetBase {

	public final int id;

	public TargetBase(int id) {
		this.id = id;
	}
}
