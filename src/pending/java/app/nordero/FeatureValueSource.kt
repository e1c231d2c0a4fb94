package app.nordero

// Piece: imports only the fenced members use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.view.LayoutInflater
 import android.view.View
 import android.view.ViewGroup
 import android.widget.FrameLayout

 import androidx.cardview.widget.CardView

 import app.preview2.PreviewViewFactory

 import app.measurement.BaseDialogFragment
 import app.measurement.EpisodeListRowPreviewCreator
 import app.measurement.FlagRegistry


 import app.ui.binding.SideMenuBinding

 import app.epgfavorite.FavoritePlugViewHolder

 import com.google.android.gms.internal.measurement.c8_2
 import com.google.android.gms.internal.measurement.e8_2
 import com.google.android.gms.internal.measurement.p6_2
 import com.google.android.gms.internal.measurement.r6_2
 import com.google.android.gms.internal.measurement.u8_2
 import com.google.android.gms.internal.measurement.w7_2
 import com.google.android.gms.internal.measurement.w8_2
 import com.google.android.gms.internal.measurement.y7_2

 import com.kyivstar.tv.nonmarket.R

 import pc.SessionConfigsSerializer
*/
// Piece: the merged supertypes (measurement flag source, preview creator, preview view factory, config serializer); the one constructed kind, 27 (HomeFragment's playTrailerQualityManager), is read through none of them. Waits in src/pending/java.
/*
) : BaseDialogFragment, EpisodeListRowPreviewCreator, PreviewViewFactory, SessionConfigsSerializer {
*/
// Piece: the measurement flag reads (kinds 5 to 21 and the default), the preview and card members and the companion's flag instances, read by no line of the tree; waits in src/pending/java.
/*
    // Each kind reads one measurement flag.
    override fun resolve(): Any? = when (kind) {
        // Each branch reads the registry and flag holder first and returns only its last
        // expression.
        6 -> {
            FlagRegistry.flags
            c8_2.B.get() as e8_2
            e8_2.c.b() as Boolean
        }
        7 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.o0.b() as Long).toInt()
        }
        8 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.N.b() as String?
        }
        9 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.P.b() as Long).toInt()
        }
        10 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.f0.b() as Long
        }
        11 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.V.b() as Long
        }
        12 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.m.b() as Long
        }
        13 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.g.b() as String?
        }
        14 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            (r6_2.q.b() as Long).toInt()
        }
        15 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.c0.b() as String?
        }
        16 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.b0.b() as String?
        }
        17 -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.c.b() as Boolean
        }
        18 -> {
            FlagRegistry.flags
            w7_2.B.A.get() as y7_2
            y7_2.a.b() as Boolean
        }
        19 -> {
            FlagRegistry.flags
            u8_2.B.A.get() as w8_2
            w8_2.a.b() as Boolean
        }
        20 -> {
            FlagRegistry.flags
            c8_2.B.get() as e8_2
            e8_2.e.b() as Boolean
        }
        else -> {
            FlagRegistry.flags
            p6_2.B.get() as r6_2
            r6_2.a.b() as Long
        }
    }

    /**
     * Always null, whatever the name or default value passed in.
     */
    override fun resolveString(name: String?, defaultValue: String?): String? = null
    override fun bind(obj: Any?) {}

    fun applyCardPadding(cardView: CardView, radius: Float) {
        // The card's rounded background takes the new maximum elevation as its padding (redrawn
        // only when it or the card's compat-padding or corner-overlap setting differs), and the
        // card's padding is recomputed from it: cleared without compat padding, otherwise rounded
        // up to whole pixels.
        cardView.maxCardElevation = radius
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        val view: View? = inflater.inflate(R.layout.item_epg_favorite_plug, parent, false)
        // A null inflate result ends here with a NullPointerException naming rootView.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The favorite plug layout must have a FrameLayout root, otherwise this cast throws.
        val layout = view as FrameLayout
        val collision = SideMenuBinding(layout, 3)
        return FavoritePlugViewHolder(collision, layout)
    }

    companion object {
        /**
         * Both start null and are never set in this class.
         */
        @JvmField var current: FeatureValueSource? = null
        @JvmField var alternate: FeatureValueSource? = null

        @JvmField val longFlag5 = FeatureValueSource(5)
        @JvmField val boolFlag6 = FeatureValueSource(6)
        @JvmField val intFlag7     = FeatureValueSource(7)
        @JvmField val stringFlag8       = FeatureValueSource(8)
        @JvmField val intFlag9   = FeatureValueSource(9)
        @JvmField val longFlag10     = FeatureValueSource(10)
        @JvmField val longFlag11       = FeatureValueSource(11)
        @JvmField val longFlag12             = FeatureValueSource(12)
        @JvmField val stringFlag13       = FeatureValueSource(13)
        @JvmField val intFlag14     = FeatureValueSource(14)
        @JvmField val stringFlag15          = FeatureValueSource(15)
        @JvmField val stringFlag16              = FeatureValueSource(16)
        @JvmField val boolFlag17        = FeatureValueSource(17)
        @JvmField val boolFlag18   = FeatureValueSource(18)
        @JvmField val boolFlag19    = FeatureValueSource(19)
        @JvmField val boolFlag20     = FeatureValueSource(20)
        @JvmField val longFlag21       = FeatureValueSource(21)
    }
*/
