/*
 * Turns qualified-name table indexes into names by following each record's parent link up to -1.
 * Each short name is looked up in the string table. splitQualifiedName does the walk. getLabel
 * joins packages with "/" and classes with ".". isValid reports whether a LOCAL entry was on the
 * chain. getString reads the string table directly.
 */
package app.metadata.flags

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class StringNameResolver(
    val strings: ProtoBuf.StringTable,
    val qualifiedNames: ProtoBuf.QualifiedNameTable
) : StringTable {
    override fun getLabel(index: Int): String {
        // For the chain kotlin and collections (packages), then Map and Entry (classes), this
        // gives "kotlin/collections/Map.Entry". With no packages it gives just "Map.Entry".
        val (packages, classes, _) = splitQualifiedName(index)
        val className = classes.joinToString(".")
        return if (packages.isEmpty()) className else packages.joinToString("/") + "/" + className
    }

    override fun isValid(index: Int): Boolean {
        val (_, _, hasSuffix) = splitQualifiedName(index)
        return hasSuffix
    }

    /**
     * The walk starts at the leaf, and each name is added to the front of its list. This leaves
     * both lists in root-first order.
     */
    fun splitQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packages = LinkedList<String>()
        val classes = LinkedList<String>()
        var index = index
        var hasSuffix = false
        while (index != -1) {
            val record: ProtoBuf.QualifiedNameTable.QualifiedName = qualifiedNames.getQualifiedName(index)
            val string: String = strings.getString(record.getShortName())
            // The !! throws if a record has no kind.
            when (record.getKind()!!) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packages.addFirst(string)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> classes.addFirst(string)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    // Local names go with the classes and mark the result
                    classes.addFirst(string)
                    hasSuffix = true
                }
            }
            index = record.getParentQualifiedName()
        }
        return Triple(packages, classes, hasSuffix)
    }

    override fun getString(index: Int): String {
        return strings.getString(index)
    }
}
