// Stands in for the missing base of the type kinds in app.data.schema (a kind tagged by one number), written from its subclasses.
package app.state4;

public abstract class TypeKind {
    public final int number;

    protected TypeKind(int number) {
        this.number = number;
    }
}
