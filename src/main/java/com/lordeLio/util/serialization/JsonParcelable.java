// Stands in for the missing base of the JSON-read server objects (DTOs built by id through a Builder).
package com.lordeLio.util.serialization;

public abstract class JsonParcelable {

    /** Makes the instance of one type for an id; Jackson then fills the rest of its fields. */
    public interface Builder<T> {
        Class<T> getType();

        T build(String id);
    }

    public JsonParcelable() {
    }

    public JsonParcelable(String id) {
    }

    public static <T> T get(String id, Builder<T> builder) {
        return builder.build(id);
    }
}
