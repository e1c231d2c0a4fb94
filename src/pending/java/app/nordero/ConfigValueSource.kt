/*
 * Serves typed measurement flag values chosen by an integer kind, alongside helpers for Kotlin
 * type substitution, text checks, component registration and an empty-channel list row view. The
 * kind is fixed at construction, and resolve switches on it to read exactly one flag. The
 * companion keeps one shared instance for each kind from 6 to 21. The Context constructor discards
 * the context and picks kind 29. The other methods ignore kind and hold no state, so they can be
 * called on any instance in any order.
 */
package app.nordero

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import app.preview2.PreviewViewFactory

import app.measurement.EpisodeListRowPreviewCreator
import app.measurement.FlagRegistry

import app.ui.binding.SideMenuBinding

import com.google.firebase.components.Component as RegisteredComponent
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import app.epgchannel.EmptyChannelViewHolder
import com.google.firebase.tracing.ComponentMonitor
import app.text.MarkupSequence
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as MapTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.firebase.components.ComponentRegistrar

import com.kyivstar.tv.nonmarket.R

open class ConfigValueSource(@JvmField val kind: Int) : EpisodeListRowPreviewCreator, PreviewViewFactory {

    constructor(@Suppress("UNUSED_PARAMETER") context: Context) : this(29)

    // Each kind reads one measurement flag.
    override fun resolve(): Any? = when (kind) {
        // Each branch first touches the registry and the holder's instance, and only its last
        // expression is returned; a cast throws ClassCastException if the stored value has another
        // type.
        6 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.b.b() as Long
        }
        // A Long flag read as Int keeps only its low 32 bits, so a stored 4294967297 comes back as
        // 1.
        7 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.l0.b() as Long).toInt()
        }
        8 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.M.b() as String?
        }
        9 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.K.b() as Long).toInt()
        }
        10 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.f.b() as Long
        }
        11 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.y.b() as Long
        }
        12 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.p0.b() as Long
        }
        13 -> {
            FlagRegistry.flags
            // Kind 13 is the only string flag not held by r6_2; string flags may return null
            // because the cast target is nullable.
            z7_2.B.get() as b8_2
            b8_2.f.b() as String?
        }
        14 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.u.b() as Long).toInt()
        }
        15 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.p.b() as Long).toInt()
        }
        16 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.k.b() as String?
        }
        17 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.v.b() as Long).toInt()
        }
        18 -> {
            FlagRegistry.flags
            // Kinds 18 to 20 read Boolean flags from holders other than r6_2, and 18 and 19 reach
            // theirs through B.A.
            h7_2.B.A.get() as j7_2
            j7_2.c.b() as Boolean
        }
        19 -> {
            FlagRegistry.flags
            o8_2.B.A.get() as q8_2
            q8_2.a.b() as Boolean
        }
        20 -> {
            FlagRegistry.flags
            c8_2.B.get() as e8_2
            e8_2.b.b() as Boolean
        }
        else -> {
            // The else branch serves kind 21, kind 29 from the Context constructor and any other
            // unmatched kind.
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.n0.b() as Long).toInt()
        }
    }

    fun createSubstitutor(
        typeConstructor: TypeConstructor,
        arguments: List<TypeProjection>,
    ): TypeSubstitution {
        // Only the last parameter decides the strategy; an empty parameter list always takes the
        // indexed path.
        val lastParam = typeConstructor.parameters.lastOrNull()
        // Captured parameters are matched to arguments by their type constructors; zip stops at
        // the shorter list, so extra parameters or arguments are dropped.
        return if (lastParam != null && lastParam.isCapturedFromOuterDeclaration()) {
            val mapping = typeConstructor.parameters
                .map(TypeParameterDescriptor::getTypeConstructor)
                .zip(arguments)
                .toMap()
            MapTypeSubstitution.createByConstructorsMap(mapping)
        } else {
            // Otherwise parameters and arguments are paired by position in parallel arrays.
            IndexedParametersSubstitution(
                typeConstructor.parameters.toTypedArray(),
                arguments.toTypedArray(),
                false,
            )
        }
    }

    /**
     * A null sequence returns false.
     */
    fun isMarkupSequence(seq: CharSequence?): Boolean = seq is MarkupSequence

    fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent<*>> =
        // Only named components are rebuilt, with their factory traced under the name; unnamed
        // ones are added unchanged.
        ComponentMonitor().processRegistrar(registrar)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        // The row is inflated without being attached to parent, then bound with SideMenuBinding,
        // and the holder takes both the binding and its root view.
        val view = inflater.inflate(R.layout.item_epg_empty_channel, parent, false)
        val collision = SideMenuBinding.bind(view)
        return EmptyChannelViewHolder(collision, collision.root)
    }

    companion object {
        /**
         * True only when the calling thread's looper is the main looper; a thread with no looper
         * gets null from myLooper and so false.
         */
        @JvmStatic
        val isMainThread: Boolean get() = Looper.myLooper() == Looper.getMainLooper()

        /**
         * Each instance is shared for one flag kind; kind 21 resolves through the else branch,
         * which is the same flag that kind 29 reads.
         */
        @JvmField val longFlag6 = ConfigValueSource(6)
        @JvmField val intFlag7  = ConfigValueSource(7)
        @JvmField val stringFlag8    = ConfigValueSource(8)
        @JvmField val intFlag9  = ConfigValueSource(9)
        @JvmField val longFlag10   = ConfigValueSource(10)
        @JvmField val longFlag11     = ConfigValueSource(11)
        @JvmField val longFlag12   = ConfigValueSource(12)
        @JvmField val stringFlag13      = ConfigValueSource(13)
        @JvmField val intFlag14    = ConfigValueSource(14)
        @JvmField val intFlag15       = ConfigValueSource(15)
        @JvmField val stringFlag16     = ConfigValueSource(16)
        @JvmField val intFlag17    = ConfigValueSource(17)
        @JvmField val boolFlag18 = ConfigValueSource(18)
        @JvmField val boolFlag19  = ConfigValueSource(19)
        @JvmField val boolFlag20    = ConfigValueSource(20)
        @JvmField val intFlag21        = ConfigValueSource(21)
    }
}
