/*
 * A single class serves several unrelated callback interfaces, and its integer kind matters only
 * to createValue, which reads one measurement flag per kind. The rest of the class expands type
 * aliases, inflates an EPG channel row, fixes enqueue times after a database migration, and
 * provides no-op extractor and crash-log hooks. In type alias expansion, expand passes the alias's
 * underlying type to expandTypeProjection. That method recurses through type arguments via
 * expandTypeArguments and through nested aliases back into expand, and each level adds one to
 * recursionDepth. The companion holds one preset instance per kind from 6 to 21, plus a binary
 * search over sorted, newline-separated byte data.
 */
package app.nordero

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import binding.ChannelRowBinding
import channels.ChannelRowHolder
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.i8_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.m6_2
import com.google.android.gms.internal.measurement.n7_2
import com.google.android.gms.internal.measurement.o6_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.z7_2
import com.kyivstar.tv.nonmarket.R
import crashlytics.CrashEventLogger
import declarations.NamedDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import errors.ErrorTypes
import kotlin.reflect.jvm.internal.impl.types.TypeAliasExpansion
import extractor.ExtractorOutput
import extractor.NoOpTrackOutput
import extractor.SeekMap
import extractor.TrackOutput
import flags.FlagDefaults
import flags.ValueSupplier
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import migration.AutoMigrationCallback
import okio.ByteString
import scopes.MemberScopes
import sqlite.SqlDatabase
import types.AnnotationsAttribute
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import types.TypeAttributeAnnotations
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import types.TypeAttributesFactory
import types.TypeHelpers
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import ui.ViewBindingFactory
import utils.CollectionUtils
import app.tvplatform.ViewUtils

/**
 * Only createValue reads kind. Every other override behaves the same for every instance.
 */
class ChannelRowFactory(@JvmField val kind: Int) :
    CrashEventLogger, ExtractorOutput, ValueSupplier, AutoMigrationCallback, ViewBindingFactory {

    /**
     * The owner argument is dropped, so this constructor builds the same object as the primary one
     * with the same kind.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    // Each kind reads a different measurement flag.
    override fun createValue(): Any = when (kind) {
        // Each branch first fetches a holder through get() and casts it, then reads the value with
        // b() and casts it to the expected type. If the stored value has another type, the cast
        // throws ClassCastException instead of converting.
        6 -> {
            n7_2.B.A.get() as p7_2
            p7_2.a.b() as Boolean
        }
        7 -> {
            FlagDefaults.ALL
            m6_2.B.A.get() as o6_2
            o6_2.a.b() as Boolean
        }
        8 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            r6_2.n.b() as String
        }
        9 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            r6_2.L.b() as Long
        }
        10 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            r6_2.I.b() as Long
        }
        11 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            r6_2.z.b() as Long
        }
        // The Long is narrowed with toInt(), which keeps only the low 32 bits, so 4294967297L
        // would come back as 1.
        12 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            (r6_2.s0.b() as Long).toInt()
        }
        13 -> {
            FlagDefaults.ALL
            z7_2.B.get() as b8_2
            b8_2.a.b() as Boolean
        }
        14 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            (r6_2.s.b() as Long).toInt()
        }
        15 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            (r6_2.x.b() as Long).toInt()
        }
        16 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            r6_2.w0.b() as String
        }
        17 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            (r6_2.w.b() as Long).toInt()
        }
        18 -> {
            FlagDefaults.ALL
            p6_2.B.get() as r6_2
            (r6_2.i0.b() as Long).toInt()
        }
        19 -> {
            FlagDefaults.ALL
            e7_2.B.A.get() as g7_2
            g7_2.b.b() as Boolean
        }
        20 -> {
            FlagDefaults.ALL
            c8_2.B.get() as e8_2
            e8_2.g.b() as Boolean
        }
        else -> {
            // Any kind not matched above ends up here, including 21 (BOOLEAN_FLAG_6) and values
            // below 6.
            FlagDefaults.ALL
            i8_2.B.A.get() as k8_2
            k8_2.a.b() as Boolean
        }
    }

    /**
     * The types of existingAnnotations go into a hash set, and then each type in newAnnotations is
     * looked up in it. Every element on both sides is cast to AnnotationDescriptor, so another
     * element type throws ClassCastException. Empty inputs do no work.
     */
    fun checkRepeatedAnnotations(existingAnnotations: Annotations, newAnnotations: Annotations) {
        val existingTypes = HashSet<Any?>()
        for (annotation in existingAnnotations) {
            existingTypes.add((annotation as AnnotationDescriptor).type)
        }
        for (annotation in newAnnotations) {
            existingTypes.contains((annotation as AnnotationDescriptor).type)
        }
    }

    /**
     * The underlying type of the alias in expansion is expanded with no type parameter. An error
     * type comes back unchanged. Otherwise the caller's attributes are merged into the result and
     * isNullable is applied. When withAbbreviatedType is set, the result also gets an abbreviation
     * built from expansion.arguments, attributes and descriptor.H.
     */
    @Suppress("UNCHECKED_CAST")
    fun expand(
        expansion: TypeAliasExpansion,
        attributes: TypeAttributes,
        isNullable: Boolean,
        recursionDepth: Int,
        withAbbreviatedType: Boolean,
    ): SimpleType {
        val descriptor = expansion.descriptor as kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2
        val underlyingType = (descriptor as TypeAliasDescriptor).underlyingType
        val expandedProjection = expandTypeProjection(
            TypeProjectionImpl(Variance.INVARIANT, underlyingType),
            expansion,
            null,
            recursionDepth,
        )
        var expandedType = TypeHelpers.asSimpleType(expandedProjection.type)
        // Error types return before the attribute merge and the nullability step, so the caller's
        // attributes and isNullable have no effect on them.
        if (TypeHelpers.isError(expandedType)) {
            return expandedType
        }
        expandedProjection.projectionKind
        checkRepeatedAnnotations(expandedType.annotations, TypeAttributeAnnotations.toAnnotations(attributes))
        if (!TypeHelpers.isError(expandedType)) {
            val newAttributes = if (TypeHelpers.isError(expandedType)) {
                expandedType.attributes
            } else {
                val otherAttributes = expandedType.attributes
                val registry = TypeAttributes.REGISTRY
                // When both attribute sets are empty, the caller's set is reused as is and nothing
                // is rebuilt.
                if (attributes.isEmpty() && otherAttributes.isEmpty()) {
                    attributes
                } else {
                    // Union of both attribute sets, annotations merged per attribute id.
                    val merged = ArrayList<AnnotationsAttribute>()
                    // Every id in the registry is visited. An id present on only one side keeps
                    // that side's attribute, an id present on both sides is combined through
                    // b_2.p, and an id on neither side yields null, which addIfNotNull drops.
                    for (number in registry.a.values as Collection<Number>) {
                        val id = number.toInt()
                        val own = attributes.arrayMap.get(id) as AnnotationsAttribute?
                        val other = otherAttributes.arrayMap.get(id) as AnnotationsAttribute?
                        val combined = if (own == null) {
                            other
                        } else if (other != null) {
                            AnnotationsAttribute(android.support.v4.media.session.b_2.p(own.annotations, other.annotations))
                        } else {
                            own
                        }
                        CollectionUtils.addIfNotNull(merged, combined)
                    }
                    TypeAttributesFactory.create(merged)
                }
            }
            // Only the attributes are replaced. Passing null as the argument list leaves the
            // type's arguments as they are.
            expandedType = TypeHelpers.replace(expandedType, null, newAttributes, 1)
        }
        // Nullability is applied after the merge, so the merge works on the type as the alias
        // declares it.
        val nullableType = TypeUtils.makeSimpleNullableIfNeeded(expandedType, isNullable)
        // Nested expansions from expandTypeProjection pass false here and attach their own
        // abbreviation afterwards.
        if (withAbbreviatedType) {
            val typeConstructor = descriptor.H
            return TypeHelpers.withAbbreviation(
                nullableType,
                kotlin.reflect.jvm.internal.impl.types.d_2.d(
                    expansion.arguments as List<TypeProjection>,
                    MemberScopes.EMPTY,
                    attributes,
                    typeConstructor,
                    isNullable,
                ),
            )
        }
        return nullableType
    }

    /**
     * The seek map is ignored.
     */
    override fun selvoVio(selvoVio: SeekMap) {}

    /**
     * Only rows whose last_enqueue_time is exactly 0 change, to -1. Running the update again
     * changes nothing, because those rows no longer match.
     */
    override fun onPostMigrate(db: SqlDatabase) {
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    /**
     * Maps one projection of the alias body to its expanded form. Type parameters are replaced by
     * the arguments in expansion.mapping, nested aliases are expanded, and arguments of other
     * types are substituted.
     */
    @Suppress("UNCHECKED_CAST")
    fun expandTypeProjection(
        underlyingProjection: TypeProjection,
        expansion: TypeAliasExpansion,
        typeParameter: TypeParameterDescriptor?,
        recursionDepth: Int,
    ): TypeProjection {
        val descriptor = expansion.descriptor as kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2
        // Every nested call passes recursionDepth + 1, so depths 0 to 100 are allowed and the next
        // level throws with the alias name.
        if (recursionDepth > 100) {
            throw AssertionError("Too deep recursion while expanding type alias " + (descriptor as NamedDeclaration).name)
        }
        if (underlyingProjection.isStarProjection) {
            // A star here needs a non-null typeParameter, or the !! throws NullPointerException.
            return TypeUtils.makeStarProjection(typeParameter!!)
        }
        val underlyingType = underlyingProjection.type
        val classifier = underlyingType.constructor.declarationDescriptor
        // Only a classifier that is a type parameter is looked up in the mapping. A parameter
        // without an entry behaves like any other classifier and gets null.
        val argument = if (classifier is TypeParameterDescriptor) {
            (expansion.mapping as Map<Any?, Any?>)[classifier] as TypeProjection?
        } else {
            null
        }
        // With no substitution for the type itself, the type is unwrapped and examined for nested
        // aliases or arguments that still need expanding.
        if (argument == null) {
            val type = TypeHelpers.asSimpleType(underlyingProjection.type.unwrap())
            if (!TypeHelpers.isError(type) && kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.n(type)) {
                val constructor = type.constructor
                val classifierDescriptor = constructor.declarationDescriptor
                constructor.parameters.size
                type.arguments.size
                if (classifierDescriptor !is TypeParameterDescriptor) {
                    // When the classifier is an a_2, expansion.isRecursion is checked first. A
                    // true result gives an invariant RECURSIVE_TYPE_ALIAS error type, which stops
                    // the expansion from looping.
                    if (classifierDescriptor is kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2) {
                        if (expansion.isRecursion(classifierDescriptor)) {
                            val errorType = ErrorTypes.createErrorType(
                                ErrorTypeKind.RECURSIVE_TYPE_ALIAS,
                                (classifierDescriptor as NamedDeclaration).name.toString(),
                            )
                            return TypeProjectionImpl(Variance.INVARIANT, errorType)
                        }
                        // Each argument is expanded against the constructor parameter at the same
                        // index, so the argument and parameter lists must be the same length.
                        val expandedArguments = type.arguments.mapIndexed { index, typeArgument ->
                            expandTypeProjection(
                                typeArgument as TypeProjection,
                                expansion,
                                constructor.parameters[index] as TypeParameterDescriptor,
                                recursionDepth + 1,
                            )
                        }
                        val aliasParameters = (classifierDescriptor.H.parameters as Iterable<TypeParameterDescriptor>)
                            .map { it.original }
                        // zip stops at the shorter list. For example, parameters [T, U] with
                        // expanded arguments [Int] give the map {T to Int}.
                        val mapping = aliasParameters.zip(expandedArguments).toMap()
                        // The nested alias is expanded without an abbreviation, keeping the
                        // nullability the use site marked. The abbreviation is then attached
                        // separately, with the outer arguments substituted at the current depth.
                        val nestedType = TypeHelpers.withAbbreviation(
                            expand(
                                TypeAliasExpansion(expansion, classifierDescriptor, expandedArguments, mapping, 26),
                                type.attributes,
                                type.isMarkedNullable,
                                recursionDepth + 1,
                                false,
                            ),
                            expandTypeArguments(type, expansion, recursionDepth),
                        )
                        // The result keeps the variance written at the use site, not a variance
                        // taken from the nested alias.
                        return TypeProjectionImpl(underlyingProjection.projectionKind, nestedType)
                    }
                    // A classifier that is not an alias keeps its constructor, and only its
                    // arguments are substituted.
                    val substitutedType = expandTypeArguments(type, expansion, recursionDepth)
                    kotlin.reflect.jvm.internal.impl.types.h_2.d(substitutedType)
                    substitutedType.arguments.forEachIndexed { index, substituted ->
                        val substitutedArgument = substituted as TypeProjection
                        if (!substitutedArgument.isStarProjection) {
                            if (!kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.d(substitutedArgument.type)) {
                                type.arguments[index]
                                type.constructor.parameters[index]
                            }
                        }
                    }
                    return TypeProjectionImpl(underlyingProjection.projectionKind, substitutedType)
                }
            }
            // Error types, and types that fail the a_2.n check, come back unchanged as the
            // original projection.
            return underlyingProjection
        }
        if (argument.isStarProjection) {
            // A star argument turns into a star projection for the parameter, whatever type the
            // alias body wrote.
            return TypeUtils.makeStarProjection(typeParameter!!)
        }
        val substitutedType = argument.type.unwrap()
        var argumentVariance = argument.projectionKind
        val underlyingVariance = underlyingProjection.projectionKind
        // A use-site variance overrides an invariant argument. For example, a body of out T with
        // the argument Int gives out Int.
        if (underlyingVariance != argumentVariance && underlyingVariance != Variance.INVARIANT && argumentVariance == Variance.INVARIANT) {
            argumentVariance = underlyingVariance
        }
        val parameterVariance = typeParameter?.variance ?: Variance.INVARIANT
        // For example, a parameter declared in with an invariant argument reaches the else branch
        // and gives INVARIANT.
        val resultingVariance = if (parameterVariance == argumentVariance || parameterVariance == Variance.INVARIANT || argumentVariance != Variance.INVARIANT) {
            argumentVariance
        } else {
            Variance.INVARIANT
        }
        checkRepeatedAnnotations(underlyingType.annotations, substitutedType.annotations)
        // The body's nullable mark carries over to the substituted type, so a body of T? with the
        // argument String gives String?.
        var resultType = TypeUtils.makeSimpleNullableIfNeeded(TypeHelpers.asSimpleType(substitutedType), underlyingType.isMarkedNullable)
        // The body's attributes come first in the merge, and the substituted type's attributes are
        // added to them.
        var attributes = underlyingType.attributes
        if (!TypeHelpers.isError(resultType)) {
            if (TypeHelpers.isError(resultType)) {
                attributes = resultType.attributes
            } else {
                val otherAttributes = resultType.attributes
                val registry = TypeAttributes.REGISTRY
                // When both sets are empty, the body's attributes are kept without rebuilding.
                if (!attributes.isEmpty() || !otherAttributes.isEmpty()) {
                    // Union of both attribute sets, annotations merged per attribute id.
                    val merged = ArrayList<AnnotationsAttribute>()
                    for (number in registry.a.values as Collection<Number>) {
                        val id = number.toInt()
                        val own = attributes.arrayMap.get(id) as AnnotationsAttribute?
                        val other = otherAttributes.arrayMap.get(id) as AnnotationsAttribute?
                        val combined = if (own == null) {
                            other
                        } else if (other != null) {
                            AnnotationsAttribute(android.support.v4.media.session.b_2.p(own.annotations, other.annotations))
                        } else {
                            own
                        }
                        CollectionUtils.addIfNotNull(merged, combined)
                    }
                    attributes = TypeAttributesFactory.create(merged)
                }
            }
            resultType = TypeHelpers.replace(resultType, null, attributes, 1)
        }
        return TypeProjectionImpl(resultingVariance, resultType)
    }

    /**
     * Rebuilds type with each argument expanded one level deeper against the constructor parameter
     * at the same index. The type's attributes stay as they are, because replace gets null for
     * them.
     */
    fun expandTypeArguments(type: SimpleType, expansion: TypeAliasExpansion, recursionDepth: Int): SimpleType {
        val typeConstructor = type.constructor
        val newArguments = type.arguments.mapIndexed { index, typeArgument ->
            val originalProjection = typeArgument as TypeProjection
            var expandedProjection = expandTypeProjection(
                originalProjection,
                expansion,
                typeConstructor.parameters[index] as TypeParameterDescriptor,
                recursionDepth + 1,
            )
            // A star projection has no type to mark, so it is kept as returned. Every other
            // projection keeps the original argument's nullable mark.
            if (!expandedProjection.isStarProjection) {
                expandedProjection = TypeProjectionImpl(
                    expandedProjection.projectionKind,
                    TypeUtils.makeNullableIfNeeded(expandedProjection.type, originalProjection.type.isMarkedNullable),
                )
            }
            expandedProjection
        }
        return TypeHelpers.replace(type, newArguments, null, 2)
    }

    /**
     * The row layout is inflated without being attached, whatever attachToParent says.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): Any {
        val inflate = inflater.inflate(R.layout.item_epg_channel, parent, false)
        // Each required child is looked up by id. If one is missing, NullPointerException is
        // thrown with that id's resource name.
        val channelImageBackground = ViewUtils.findChildViewById(R.id.channelImageBackground, inflate) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.channelImageBackground)}")
        val channelLogo = ViewUtils.findChildViewById(R.id.channelLogo, inflate) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.channelLogo)}")
        val channelName = ViewUtils.findChildViewById(R.id.channelName, inflate) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.channelName)}")
        val channelNumber = ViewUtils.findChildViewById(R.id.channelNumber, inflate) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.channelNumber)}")
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = inflate as ConstraintLayout
        val subscribeTextView = ViewUtils.findChildViewById(R.id.subscribeTextView, inflate) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.subscribeTextView)}")
        val vb = ChannelRowBinding(
            layout,
            channelLogo,
            channelName,
            channelNumber,
            subscribeTextView,
        )
        val root = vb.root
        // The holder receives both the binding and the binding's root view.
        return ChannelRowHolder(vb, root)
    }

    override fun logCrashEvent(bundle: Bundle) {
        // The bundle is never sent anywhere. The only effect is a debug line when the tag is
        // loggable at level 3, which is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun endTracks() {}

    /**
     * Each call returns a new NoOpTrackOutput, whatever id and type are passed.
     */
    override fun createMigrationSpec(id: Int, type: Int): TrackOutput = NoOpTrackOutput()

    companion object {
        // One instance per kind from 6 to 21. The type named in each field matches what
        // createValue returns for that kind.
        @JvmField val BOOLEAN_FLAG_1 = ChannelRowFactory(6)
        @JvmField val BOOLEAN_FLAG_2 = ChannelRowFactory(7)
        @JvmField val STRING_FLAG_1 = ChannelRowFactory(8)
        @JvmField val LONG_FLAG_1 = ChannelRowFactory(9)
        @JvmField val LONG_FLAG_2 = ChannelRowFactory(10)
        @JvmField val LONG_FLAG_3 = ChannelRowFactory(11)
        @JvmField val INT_FLAG_1 = ChannelRowFactory(12)
        @JvmField val BOOLEAN_FLAG_3 = ChannelRowFactory(13)
        @JvmField val INT_FLAG_2 = ChannelRowFactory(14)
        @JvmField val INT_FLAG_3 = ChannelRowFactory(15)
        @JvmField val STRING_FLAG_2 = ChannelRowFactory(16)
        @JvmField val INT_FLAG_4 = ChannelRowFactory(17)
        @JvmField val INT_FLAG_5 = ChannelRowFactory(18)
        @JvmField val BOOLEAN_FLAG_4 = ChannelRowFactory(19)
        @JvmField val BOOLEAN_FLAG_5 = ChannelRowFactory(20)
        @JvmField val BOOLEAN_FLAG_6 = ChannelRowFactory(21)

        /**
         * Binary search over newline-separated, sorted entries in [string] for the entry that
         * equals the labels of [strings] from [labelIndex] on, joined with dots.
         */
        @JvmStatic
        fun binarySearch(string: ByteString, strings: Array<ByteString>, labelIndex: Int): String? {
            // low and high are byte offsets into string, and the search narrows the range [low,
            // high).
            var low = 0
            var high = string.size
            while (low < high) {
                var mid = (low + high) / 2
                // Steps mid back to the newline before it. It stops at -1 when there is none, so
                // the first line starts at 0.
                while (mid > -1 && string[mid] != 10.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                var offset = 1
                var lineEnd: Int
                // Scans forward for the newline that ends the line. Every line, including the
                // last, must end with byte 10, or indexing runs past the end.
                while (true) {
                    lineEnd = lineStart + offset
                    if (string[lineEnd] == 10.toByte()) {
                        break
                    }
                    offset++
                }
                val lineLength = lineEnd - lineStart
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var lineIndex = 0
                var compareResult: Int
                // Compares the query with the line byte by byte. A dot is inserted between labels,
                // and both bytes are masked with 0xff so they compare as unsigned values.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        labelByte = strings[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    val lineByte = string[lineStart + lineIndex].toInt() and 0xff
                    compareResult = labelByte - lineByte
                    // A nonzero difference decides the search direction: positive means the query
                    // sorts after this line.
                    if (compareResult != 0) {
                        break
                    }
                    lineIndex++
                    labelByteIndex++
                    if (lineIndex == lineLength) {
                        // The line has run out, so the length check below decides the outcome.
                        break
                    }
                    // The current label still has bytes left to compare.
                    if (strings[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    // Every label has been consumed, so the length check below decides the
                    // outcome.
                    if (currentLabel == strings.size - 1) {
                        break
                    }
                    currentLabel++
                    labelByteIndex = -1
                    // labelByteIndex is set to -1 because the dot step also increments it, so the
                    // next label starts at 0.
                    expectDot = true
                }
                // A positive result moves low past this line. A negative result falls through to
                // high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    val lineRemaining = lineLength - lineIndex
                    // Counts the query bytes still unmatched, made up of the rest of the current
                    // label and all later labels. Dots are not included.
                    var labelsRemaining = strings[currentLabel].size - labelByteIndex
                    for (index in currentLabel + 1 until strings.size) {
                        labelsRemaining += strings[index].size
                    }
                    // Equal remainders mean a full match. For labels ["b","c"] and the line "b.c",
                    // both remainders are 0 and "b.c" is returned. A longer query searches to the
                    // right, and a shorter one falls through and searches to the left.
                    if (labelsRemaining >= lineRemaining) {
                        if (labelsRemaining <= lineRemaining) {
                            return string.substring(lineStart, lineLength + lineStart).string(Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // high becomes the newline before this line, or -1 for the first line, which ends
                // the loop.
                high = mid
            }
            // Reached when the range becomes empty without an exact match.
            return null
        }
    }
}
