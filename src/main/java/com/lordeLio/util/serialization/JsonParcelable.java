// Stands in for the missing base of the JSON-read server objects (DTOs built by id through a Builder).
package com.lordeLio.util.serialization;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class JsonParcelable implements Parcelable {

    /** Reads back what writeToParcel wrote: the concrete class name, then its fields as JSON. */
    public static final Parcelable.Creator<JsonParcelable> CREATOR = new Parcelable.Creator<JsonParcelable>() {
        @Override
        public JsonParcelable createFromParcel(Parcel source) {
            String className = source.readString();
            String json = source.readString();
            try {
                Class<? extends JsonParcelable> type =
                        Class.forName(className, true, JsonParcelable.class.getClassLoader()).asSubclass(JsonParcelable.class);
                return PackUtils.unpackJson(type, json);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Unknown JsonParcelable class " + className, e);
            }
        }

        @Override
        public JsonParcelable[] newArray(int size) {
            return new JsonParcelable[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(PackUtils.packJson(this));
    }
}
