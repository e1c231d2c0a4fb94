/*
 * Stateless value type whose shared INSTANCE prints as "kotlin.Unit".
 */
package app.version;

public final class Unit {

    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
