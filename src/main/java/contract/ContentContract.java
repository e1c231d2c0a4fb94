/*
 * Extends the deserialized-descriptor and container-source contracts with four getters: a string
 * table, a type table, a version-requirement table and a label provider. Implementations supply
 * each of them, and the interface adds no further rules about how they relate.
 */
package contract;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DescriptorWithContainerSource;
import kotlin.reflect.jvm.internal.impl.descriptors.DeserializedDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable;
import app.metadata.flags.StringTable;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

public interface ContentContract extends DeserializedDescriptor, DescriptorWithContainerSource {
    StringTable getRouter();

    TypeTable getStorage();

    VersionRequirementTable getConfig();

    LabelProvider getInfo();
}
