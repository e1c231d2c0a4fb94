/*
 * A target that carries only the integer id held by TargetBase.
 */
package model;

public final class IdOnlyTarget extends TargetBase {

	public IdOnlyTarget(int id) {
		super(id);
	}
}
