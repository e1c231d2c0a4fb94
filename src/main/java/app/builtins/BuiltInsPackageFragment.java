/*
 * Wraps a deserialized Kotlin built-ins package fragment. The constructor passes the name, storage
 * manager, owning module, protobuf fragment and binary version straight to the deserialized
 * package fragment base class, with null as the last argument. The class also implements the
 * built-ins package fragment interface. toString names the package and the module that owns it.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class BuiltInsPackageFragment
        extends kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl implements kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment {
    @Override
    public final String toString() {
        return "builtins package fragment for " + getFqName() + " from "
                + DescriptorUtilsKt.getModule(this);
    }

    public BuiltInsPackageFragment(FqName fqName, StorageManager storageManager, ModuleDescriptor module, ProtoBuf.PackageFragment proto, BinaryVersion version) {
        super(fqName, storageManager, module, proto, version, null);
    }
}
