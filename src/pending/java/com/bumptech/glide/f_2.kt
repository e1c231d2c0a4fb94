package com.bumptech.glide

// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import android.widget.LinearLayout
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.foundation.layout.Box
 import androidx.compose.foundation.layout.Row
*/
// Piece: the import only the fenced updater dialog uses; waits in src/pending/java.
/*
 import androidx.compose.runtime.remember
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.ViewModel
 import androidx.recyclerview.widget.RecyclerView
 import okhttp3.MediaType
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.model.payment.ProductDurationUI
*/
// Piece: imports only the fenced members use, called by no line of the tree; waits in src/pending/java.
/*
 import e3.d
 import e3.e
 import e3.f
 import androidx.compose.ui.text.TextRange
 import java.io.ByteArrayInputStream
 import java.io.ByteArrayOutputStream
 import java.io.DataInputStream
 import java.io.DataOutputStream
 import java.io.IOException
 import java.io.ObjectInputStream
 import java.io.Serializable
 import java.lang.reflect.Modifier
 import java.util.logging.Logger
 import okhttp3.ResponseBody
 import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
 import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
 import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
 import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
 import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
 import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
 import kotlin.reflect.jvm.internal.impl.load.java.JavaIncompatibilityRulesOverridabilityCondition
 import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
 import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
 import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
 import kotlin.reflect.jvm.internal.impl.resolve.jvm.InlineClassManglingRulesKt
 import kotlin.reflect.jvm.internal.impl.types.KotlinType
 import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
 import kotlin.time.Duration
 import kotlin.time.DurationUnit
 import kotlin.time.toDuration
*/
// Piece: the import only the fenced updater dialog uses; waits in src/pending/java.
/*
 import app.updater.screen.Loading as a0_2
*/
// Piece: the constants and the shared instance, called by no line of the tree; waits in src/pending/java.
/*
    const val DEFAULT_MODE = 0
    const val DEFAULT_FLAGS = 0

    @JvmField
    var sharedInstance: gl0.a_2? = null
*/
// Piece: the serialized-map reader and writer (deserialize, serialize, writeEntry, readValue), called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun deserialize(byteArray: ByteArray): androidx.work.Data {
        if (byteArray.size > 10240) { // 10240 = 10 kB
            throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
        }
        // Empty input returns la.g_2.EMPTY without parsing. Empty input is also what serialize returns
        // after an IOException.
        if (byteArray.isEmpty()) return androidx.work.Data.EMPTY

        val map: MutableMap<String, Any?> = LinkedHashMap()

        try {
            val byteArrayInputStream = ByteArrayInputStream(byteArray)
            val magic = ByteArray(2)
            byteArrayInputStream.read(magic)
            // 0xACED is the header of a Java object stream (legacy format)
            val hasClarifyObjectId = magic[0] == 0xAC.toByte() && magic[1] == 0xED.toByte()
            byteArrayInputStream.reset() // reset to start of stream

            if (hasClarifyObjectId) {
                // The legacy layout is an entry count, then key and object for each entry. Here
                // the key comes before the value, unlike the newer layout.
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    var entries: Int = objectInputStream.readInt()
                    while (entries-- > 0) {
                        map[objectInputStream.readUTF()] = objectInputStream.readObject()
                    }
                }
            } else {
                DataInputStream(byteArrayInputStream).use { inputStream ->
                    val magicNumber: Short = inputStream.readShort()
                    // This must equal the first short written by serialize. Any other value is
                    // rejected before an entry is read.
                    if (magicNumber != (-21521).toShort()) {
                        throw IllegalStateException("Magic number doesn't match: $magicNumber")
                    }
                    val versionNumber: Short = inputStream.readShort()
                    if (versionNumber != 1.toShort()) {
                        throw IllegalStateException("Unsupported version number: $versionNumber")
                    }
                    var entries: Int = inputStream.readInt()
                    while (entries-- > 0) {
                        // Each entry is read as type byte, value, then key, which matches
                        // writeEntry writing the key last. Reading the key first would misparse
                        // every entry.
                        val type: Byte = inputStream.readByte()
                        val value: Any? = inputStream.readValue(type)
                        map[inputStream.readUTF()] = value
                    }
                }
            }
        } catch (e: IOException) {
            androidx.work.Logger.get().error(androidx.work.Logger.tagWithPrefix("Data"), "Error in Data#fromByteArray: ", e)
        } catch (e: ClassNotFoundException) {
            androidx.work.Logger.get().error(androidx.work.Logger.tagWithPrefix("Data"), "Error in Data#fromByteArray: ", e)
        }
        // After an IOException or ClassNotFoundException, the entries decoded before the failure
        // are still returned, so a truncated payload gives a partial map instead of an exception.
        return androidx.work.Data.Builder().putAll(map).build()
    }

    @JvmStatic
    fun serialize(data: androidx.work.Data): ByteArray {
        val map: Map<String, Any?> = data.keyValueMap
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            return DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
                // Write the magic number
                dataOutputStream.writeShort(-21521)
                // Write the version number
                dataOutputStream.writeShort(1)
                // The number of entries in the map
                dataOutputStream.writeInt(map.size)

                // Iterate over the map entries
                for ((key, value) in map) {
                    writeEntry(dataOutputStream, key, value)
                }
                dataOutputStream.flush()
                // The limit is checked only after every entry is written. This
                // IllegalStateException is not an IOException, so it escapes instead of producing
                // the empty array.
                if (dataOutputStream.size() > 10240) {
                    throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                }
                byteArrayOutputStream.toByteArray()
            }
        } catch (e: IOException) {
            androidx.work.Logger.get().error(androidx.work.Logger.tagWithPrefix("Data"), "Error in Data#toByteArray: ", e)
        }
        // This is reached on IOException, including a key or string longer than 65535 encoded
        // bytes, which writeUTF rejects.
        return ByteArray(0)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeEntry(stream: DataOutputStream, key: String, value: Any?) {
        if (value == null) {
            stream.writeByte(0)
        } else if (value is Boolean) {
            stream.writeByte(1)
            stream.writeBoolean(value)
        } else if (value is Byte) {
            stream.writeByte(2)
            stream.writeByte(value.toInt())
        } else if (value is Int) {
            stream.writeByte(3)
            stream.writeInt(value)
        } else if (value is Long) {
            stream.writeByte(4)
            stream.writeLong(value)
        } else if (value is Float) {
            stream.writeByte(5)
            stream.writeFloat(value)
        } else if (value is Double) {
            stream.writeByte(6)
            stream.writeDouble(value)
        } else if (value is String) {
            stream.writeByte(7)
            stream.writeUTF(value)
        } else if (value is Array<*>) {
            // Shared serialization code for arrays.
            val type = if (value.isArrayOf<Boolean>())
                8
            else if (value.isArrayOf<Byte>())
                9
            else if (value.isArrayOf<Int>())
                10
            else if (value.isArrayOf<Long>())
                11
            else if (value.isArrayOf<Float>())
                12
            else if (value.isArrayOf<Double>())
                13
            else if (value.isArrayOf<String>())
                14
            else throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)

            stream.writeByte(type)
            stream.writeInt(value.size) // Store array length.
            val length: Int = value.size
            for (i in 0..<length) {
                // Null elements of non-string arrays are written as false or zero, so they read
                // back as non-null values.
                if (type == 8) {
                    stream.writeBoolean((value[i] as? Boolean) ?: false)
                } else if (type == 9) {
                    stream.writeByte(((value[i] as? Byte) ?: 0).toInt())
                } else if (type == 10) {
                    stream.writeInt((value[i] as? Int) ?: 0)
                } else if (type == 11) {
                    stream.writeLong((value[i] as? Long) ?: 0L)
                } else if (type == 12) {
                    stream.writeFloat((value[i] as? Float) ?: 0.0f)
                } else if (type == 13) {
                    stream.writeDouble((value[i] as? Double) ?: 0.0)
                } else if (type == 14) {
                    // A null string is written as a fixed sentinel that readValue turns back into
                    // null. A real element equal to the sentinel also reads back as null.
                    stream.writeUTF(((value[i] as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"))
                }
            }
        } else {
            // Primitive arrays such as IntArray are not Array<*>, so they end up here too, along
            // with lists and sets.
            throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
        }
        stream.writeUTF(key)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun DataInputStream.readValue(type: Byte): Serializable? {
        when (type.toInt()) {
            0 -> return null
            1 -> return readBoolean()
            2 -> return readByte()
            3 -> return readInt()
            4 -> return readLong()
            5 -> return readFloat()
            6 -> return readDouble()
            7 -> return readUTF()
        }

        // String arrays are read element by element so the sentinel can map back to null. Other
        // array types have no null marker.
        if (type == 14.toByte()) { //String arrays
            val length: Int = readInt()
            val values = arrayOfNulls<String>(length)
            for (i in 0..<length) {
                val string: String = readUTF()
                values[i] = if ((string == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")) null else string
            }
            return values
        }
        // Shared deserialization code for arrays.
        when (type.toInt()) {
            8 -> return Array(readInt()) { readBoolean() }
            9 -> return Array(readInt()) { readByte() }
            10 -> return Array(readInt()) { readInt() }
            11 -> return Array(readInt()) { readLong() }
            12 -> return Array(readInt()) { readFloat() }
            13 -> return Array(readInt()) { readDouble() }
        }
        // A type byte outside 0..14 ends deserialization with an IllegalStateException, which
        // deserialize does not catch.
        throw IllegalStateException("Unsupported type $type")
    }
*/
// Piece: SQLite change count and row id, linear layout search, response body helpers and the filter variant lookup, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun getChangeCount(connection: androidx.sqlite.SQLiteConnection): Int = connection.prepare("SELECT changes()").use { statement ->
        statement.step()
        statement.getLong(0)
    }.toInt()

    @JvmStatic
    fun androidx.sqlite.SQLiteConnection.lastInsertRowId(): Long {
        // last_insert_rowid() keeps reporting an earlier insert when the latest statement changed
        // nothing, so -1 is returned in that case.
        if (getChangeCount(this) == 0) return -1
        return prepare("SELECT last_insert_rowid()").use { statement ->
            statement.step()
            statement.getLong(0)
        }
    }

    @JvmStatic
    fun linearLayoutContains(linearLayout: LinearLayout, view: View?): Boolean {
        var currentView: View? = view
        while (currentView != null) {
            if (currentView === linearLayout) {
                return true
            }
            val parent = currentView.parent
            currentView = when (parent) {
                is View -> parent
                else -> break
            }
        }
        return false
    }

    @JvmStatic
    fun okhttp3.Response.withEmptyBody(): okhttp3.Response {
        val builder = this.k()
        val body: ResponseBody = this.H
        builder.g = do0.c_2(body.n(), body.m())
        return builder.a()
    }

    @JvmStatic
    fun String.toResponseBody(contentType: MediaType?): ResponseBody =
        // Encodes with the content type's charset (UTF-8 when it names none, which is then added to
        // the content type).
        ResponseBody.Companion.run { this@toResponseBody.toResponseBody(contentType) }

    @JvmStatic
    fun ByteArray.toResponseBody(contentType: MediaType?): ResponseBody =
        ResponseBody.Companion.run { this@toResponseBody.toResponseBody(contentType) }

    @JvmStatic
    fun List<FilterVariant>.findFilterVariantById(filterVariantId: String): FilterVariant? {
        // The first match wins; null means no variant has that id.
        for (filterVariant in this) {
            if (filterVariant.id == filterVariantId) {
                return filterVariant
            }
        }
        return null
    }
*/
// Piece: replaceItem, the reflection signature helpers and the duration helpers, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun List<Any?>.replaceItem(oldItem: Any?, newItem: Filter?): List<Any?> {
        // Only the first occurrence is replaced. When oldItem is absent, the same list instance is
        // returned; otherwise a copy is returned and the receiver is left untouched.
        val index = indexOf(oldItem)
        if (index < 0) {
            return this
        }
        val updatedList = this.toMutableList()
        updatedList[index] = newItem
        return updatedList
    }

    @JvmStatic
    fun containsValueClassesInSuperSignature(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor): Boolean =
        // True when some parameter pair differs in whether it maps to a primitive JVM type.
        with(JavaIncompatibilityRulesOverridabilityCondition.Companion) {
            doesJavaOverrideHaveIncompatibleValueParameterKinds(superDescriptor, subDescriptor)
        }

    @JvmStatic
    fun KotlinType.isNonNullableType(): Boolean {
        val classifier = constructor.declarationDescriptor
        // The check is also true when the classifier is a type parameter whose representative
        // upper bound passes this same check, applied recursively.
        return (classifier != null && InlineClassManglingRulesKt.isValueClassThatRequiresMangling(classifier)) ||
                (constructor.declarationDescriptor as? TypeParameterDescriptor).let {
                    it != null && TypeUtilsKt.getRepresentativeUpperBound(it).isNonNullableType()
                }
    }

    @JvmStatic
    fun FunctionDescriptor.isJavaMethodWithNestedEnumParameter(
        autoboxedType: ValueParameterDescriptor,
    ): JvmType {
        // Consider a single-parameter "remove" whose parameter maps to JVM int while the
        // overridden method takes java/lang/Object. In that case autoboxedType is mapped as a
        // nullable (boxed) type instead of directly.
        if (MethodSignatureMappingKt.forceSingleValueParameterBoxing(this)) {
            return MethodSignatureMappingKt.mapToJvmType(TypeUtilsKt.makeNullable(autoboxedType.type))
        }

        // A method without exactly one parameter, or one not declared in a class, maps
        // autoboxedType unchanged.
        if (this.valueParameters.size != 1) {
            return MethodSignatureMappingKt.mapToJvmType(autoboxedType.type)
        }

        val containingClass = this.containingDeclaration as? ClassDescriptor
            ?: return MethodSignatureMappingKt.mapToJvmType(autoboxedType.type)

        val parameterType = this.valueParameters.single().type.constructor.declarationDescriptor as? ClassDescriptor

        if (parameterType == null || !KotlinBuiltIns.isPrimitiveClass(containingClass) ||
            DescriptorUtilsKt.getFqNameSafe(containingClass) != DescriptorUtilsKt.getFqNameSafe(parameterType)
        ) {
            return MethodSignatureMappingKt.mapToJvmType(autoboxedType.type)
        }

        return MethodSignatureMappingKt.mapToJvmType(TypeUtilsKt.makeNullable(autoboxedType.type))
    }

    @JvmStatic
    fun getDurationSign(durationNanos: Long): Duration {
        // Zero counts as non-negative.
        return if (durationNanos < 0) -Duration.INFINITE else Duration.INFINITE
    }

    @JvmStatic
    fun subtractSaturated(
        duration1: Long,
        duration2: Long,
        unit: DurationUnit,
    ): Duration {
        val valueNanos = duration1 - duration2
        // overflow happened when the result's sign differs from both operands' expected sign
        return if (((valueNanos xor duration1) and (valueNanos xor duration2).inv() and Long.MIN_VALUE) < 0) {
            // Below milliseconds the exact difference can still be built. With each operand as q *
            // ratio + remainder, the result is (q1 - q2) milliseconds plus (remainder1 -
            // remainder2) in unit, and neither part overflows.
            if (unit < DurationUnit.MILLISECONDS) {
                val ratio = e_2.s(1L, DurationUnit.MILLISECONDS, unit)
                val value1 = duration1 / ratio - duration2 / ratio
                val remainder1 = duration1 % ratio
                val remainder2 = duration2 % ratio
                val value2 = remainder1 - remainder2
                value1.toDuration(DurationUnit.MILLISECONDS) + value2.toDuration(unit)
            } else {
                -getDurationSign(valueNanos)
            }
        } else {
            valueNanos.toDuration(unit)
        }
    }

    @JvmStatic
    fun Long.subtractRange(otherRange: Long): Long {
        var newStart = TextRange.f(this)
        var newEnd = TextRange.e(this)

        // The ranges overlap only when each one's l0_2.f is below the other's l0_2.e. Touching
        // ends do not count.
        if (TextRange.f(otherRange) < TextRange.e(this) && TextRange.f(this) < TextRange.e(otherRange)) {
            if (TextRange.f(otherRange) <= TextRange.f(this) && TextRange.e(this) <= TextRange.e(otherRange)) {
                newStart = TextRange.f(otherRange)
                newEnd = newStart
            } else if (TextRange.f(this) <= TextRange.f(otherRange) && TextRange.e(otherRange) <= TextRange.e(this)) {
                newEnd -= TextRange.d(otherRange)
            } else if (newStart >= TextRange.e(otherRange) || TextRange.f(otherRange) > newStart) {
                newEnd = TextRange.f(otherRange)
            } else {
                newStart = TextRange.f(otherRange)
                newEnd -= TextRange.d(otherRange)
            }
        } else if (newEnd > TextRange.f(otherRange)) {
            newStart -= TextRange.d(otherRange)
            newEnd -= TextRange.d(otherRange)
        }
        return e3.c0.b(newStart, newEnd)
    }

    @JvmStatic
    fun formatNanos(time: Long): String = java.lang.String.format("%6s", if (time <= -999_500_000) {
        "${(time - 500_000_000) / 1_000_000_000} s "
    } else if (time <= -999_500) {
        "${(time - 500_000) / 1_000_000} ms"
    } else if (time <= 0) {
        "${(time - 500) / 1_000} \u00b5s"
    } else if (time < 999_500) {
        "${(time + 500) / 1_000} \u00b5s"
    } else if (time < 999_500_000) {
        "${(time + 500_000) / 1_000_000} ms"
    } else {
        "${(time + 500_000_000) / 1_000_000_000} s "
    })
*/
// Piece: the updater dialog built on an obfuscated UI kit (fp.* models, pj/ao styles, b_2.k renderer, a40 event wrapper), declared nowhere; the screen is drawn by app.ui.InfoWithButtonScreen instead; waits in src/pending/java.
/*
                val isActive = state is a0_2
                // A third title part appears only when info.c is set.
                val title: fp.q_2 = if (info.textRemoval != null) {
                    val first = stringResource(info.titleRes)
                    val second = stringResource(info.textRes)
                    val third = stringResource(info.textRemoval)
                    fp.p_2(first, pj.m_2.o(), second, pj.m_2.t(0), third, pj.m_2.l(), ao.a_2.j)
                } else {
                    val first = stringResource(info.titleRes)
                    val second = stringResource(info.textRes)
                    fp.o_2(first, pj.m_2.o(), second, pj.m_2.t(0))
                }
                // The badge has two parts only when both info.e and info.f are set.
                val badge: fp.g_2 = if (info.primaryButtonRes != null && info.secondaryButtonRes != null) {
                    fp.e_2(stringResource(info.primaryButtonRes), stringResource(info.secondaryButtonRes))
                } else if (info.primaryButtonRes != null) {
                    fp.f_2(stringResource(info.primaryButtonRes))
                } else {
                    fp.d_2.a
                }
                val discount: fp.j = if (info.textExtra != null) fp.h_2(info.textExtra) else fp.i_2.a
                val status: fp.m_2 = if (isActive) fp.l_2.a else fp.k_2.a
                val model = fp.r_2(title, badge, info.allowCancel, discount, status, fp.s_2.a, fp.b_2.a)
                val padding = f0.c_2.b(0.0f, 32f, 40f, 0.0f, 9)
                // remember keyed on onEvent keeps the same wrapper across recompositions until
                // onEvent changes.
                android.support.v4.media.session.b_2.k(
                    model = model,
                    contentPadding = padding,
                    onEvent = remember(onEvent) { a40.a_2(0, onEvent) },
                )
*/
// Piece: formatDurationWithCurrency, renderPackageListTabs, logFormattedRecord, addItemDecoration, createInstance, called by no line of the tree; waits in src/pending/java.
/*
    @JvmStatic
    fun ProductDurationUI.formatDurationWithCurrency(currency: String): String {
        return buildString {
            append(currency)
            append("/")
            append(this@formatDurationWithCurrency.formatDuration())
        }
    }

    @JvmStatic
    @Composable
    fun renderPackageListTabs(
        state: rw.g_2,
        headerFocusRequester: androidx.compose.ui.focus.FocusRequester = remember { androidx.compose.ui.focus.FocusRequester() },
        tabsFocusRequester: androidx.compose.ui.focus.FocusRequester = remember { androidx.compose.ui.focus.FocusRequester() },
        tabs: List<Any?> = emptyList(),
        selectedIndex: Int = -1,
        onTabSelected: () -> Unit = remember { a9.a_2(21) },
        onPackageSelected: (Any?) -> Unit = remember { a50.c_2(25) },
    ) {
        Box(modifier = f0.r0_2.b(androidx.compose.ui.Modifier, 1.0f), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
            Row(
                modifier = f0.p_2.a.a(androidx.compose.ui.Modifier, v1.b_2.E),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                // The header's callback is built from tabsFocusRequester and the tabs' callback
                // from headerFocusRequester. Each is remembered on the requester it captures.
                sn.n_2.l(
                    f0.c_2.q(androidx.compose.ui.Modifier, xw.a_2.c, 0.0f, 0.0f, 0.0f, 14),
                    8f,
                    headerFocusRequester,
                    remember(tabsFocusRequester) { bw.b_2(tabsFocusRequester, 0) },
                    onTabSelected,
                )
                d_2.f(state.a, f0.c_2.q(androidx.compose.ui.Modifier, 15f, 0.0f, 0.0f, 0.0f, 14))
            }
            pt.i_2.c(
                state.b,
                w2.p0_2.A(f0.p_2.a.a(androidx.compose.ui.Modifier, androidx.compose.ui.Alignment.Center), "PackageListTabs"),
                tabsFocusRequester,
                tabs,
                selectedIndex,
                remember(headerFocusRequester) { bw.b_2(headerFocusRequester, 1) },
                "PackageListTab",
                remember(onPackageSelected) { a40.a_2(1, onPackageSelected) },
            )
        }
    }

    @JvmStatic
    fun logFormattedRecord(logger: Logger, formatter: fo0.a_2, record: fo0.b_2, tag: String?) =
        logger.fine(
            record.b + " " + String.format(
                "%-22s",
                tag
            ) + ": " + formatter.a
        )

    @JvmStatic
    fun RecyclerView.addItemDecoration(itemDecoration: lo.b_2) {
        // The back-reference is set before registration with this.j.
        itemDecoration.a = this
        this.j(itemDecoration)
    }

    @JvmStatic
    fun <T : ViewModel> createInstance(modelClass: Class<T>): T {
        val declaredConstructor = try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
        if (!Modifier.isPublic(declaredConstructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }
        return try {
            declaredConstructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
*/
