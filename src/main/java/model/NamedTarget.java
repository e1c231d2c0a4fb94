/*
 * A target that adds a final name, label and long version to the id from TargetBase.
 */
package model;

public final class NamedTarget extends TargetBase {

	public final String name;
	public final String label;
	public final long version;

	public NamedTarget(int id, String name, String label, long version) {
		super(id);
		this.name = name;
		this.label = label;
		this.version = version;
	}
}
