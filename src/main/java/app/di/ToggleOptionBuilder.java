/*
 * Builds ToggleOption messages made of a name, a selected flag and a float value. Getters read the
 * builder's working instance, and setters write it through ToggleOption's static setters.
 */
package app.di;

public final class ToggleOptionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ToggleOption, ToggleOptionBuilder> {
    public ToggleOptionBuilder(ToggleOption defaultInstance) {
        super(defaultInstance);
    }

    // The field accessors protoc gives a builder; each setter copies the message before it writes.
    public String getName() {
        return instance.getName();
    }

    /**
     * A null name throws NullPointerException in ToggleOption.setName; the flag and value setters
     * take primitives, so they have no null case.
     */
    public void setName(String value) {
        copyOnWrite();
        ToggleOption.setName(instance, value);
    }

    public boolean getIsSelected() {
        return instance.getIsSelected();
    }

    public void setIsSelected(boolean value) {
        copyOnWrite();
        ToggleOption.setIsSelected(instance, value);
    }

    public float getValue() {
        return instance.getValue();
    }

    public void setValue(float value) {
        copyOnWrite();
        ToggleOption.setValue(instance, value);
    }
}
