package app.storage3

// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import android.graphics.Typeface
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import android.os.SystemClock
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import androidx.datastore.core.CorruptionException
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import app.diagnostics.ContentAreaClickHandler
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import androidx.compose.ui.text.font.FontWeight
 import app.font.SecurityModeRowCreator
 import app.font.TypefaceFactory
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import androidx.media3.exoplayer.upstream.Loader.Loadable
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import app.timesync.NetworkClock
*/
// Piece: the imports only the fenced roles below use; waits in src/pending/java.
/*
 import app.typeface.TypefaceStyles
*/
// Piece: the supertype list naming the roles no line constructs (Compose platform typeface factory, the click handler declared nowhere, the network clock's Loadable); waits in src/pending/java.
/*
open class ConfigProvider(val variant: Int) : ImageResolver, PreviewViewFactory, Callback, CodecCheckable,
    TypefaceFactory, ContentAreaClickHandler, Loadable, LoadErrorPolicy {
*/
        // Piece: createTypeface, the typeface step only the fenced typeface factory below calls; waits in src/pending/java.
/*
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeight, style: Int): Typeface {
            // No style, normal weight and no family return the shared default without creating a
            // typeface.
            if (style == 0 && fontWeight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val androidStyle = TypefaceStyles.getAndroidTypefaceStyle(style, fontWeight)
            // A named family wins; otherwise the style is applied to the default family.
            if (!familyName.isNullOrEmpty()) {
                return Typeface.create(familyName, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }
*/
    // Piece: onCorruption, a DataStore corruption handler step that no supertype of the class declares; waits in src/pending/java.
/*
    override fun onCorruption(exception: CorruptionException): Any? {
        // Rethrows, so corruption reaches the caller and no replacement value is produced.
        throw exception
    }
*/
    // Piece: the typeface factory role's default typeface, which no line of the tree uses; waits in src/pending/java.
/*
    override fun createDefault(style: Int, fontWeight: FontWeight): Typeface {
        return createTypeface(null, fontWeight, style)
    }
*/
    // Piece: the network clock's Loadable role (a copy of media3's SNTP time loader), which no line of the tree uses; waits in src/pending/java.
/*
    // Loads the time offset once and marks the clock as initialized.
    override fun load() {
        // loaderLock serializes loaders; once isInitialized is set, later calls return before
        // fetching again.
        synchronized(NetworkClock.loaderLock) {
            val lock = NetworkClock.valueLock
            synchronized(lock) {
                if (NetworkClock.isInitialized) {
                    return
                }
            }
            // Fetched without holding valueLock; if this throws, isInitialized stays false and the
            // next call retries.
            val offset = NetworkClock.loadOffset()
            synchronized(lock) {
                SystemClock.elapsedRealtime()
                NetworkClock.timeOffset = offset
                // Offset and flag are set together under valueLock, so a holder of that lock never
                // sees the flag without the offset.
                NetworkClock.isInitialized = true
            }
        }
    }

    // Nothing to cancel.
    override fun cancelLoad() {}
*/
    // Piece: the typeface factory role's named typeface, which no line of the tree uses; waits in src/pending/java.
/*
    override fun createNamed(family: SecurityModeRowCreator, fontWeight: FontWeight, style: Int): Typeface {
        // Example: weight 500 gives group 5 and "sans-serif-medium"; 700 gives group 7 and plain
        // "sans-serif".
        val weightGroup = fontWeight.weight / 100
        val familyName = when {
            weightGroup in 0..1 -> "sans-serif-thin"
            weightGroup in 2..3 -> "sans-serif-light"
            weightGroup == 4 -> "sans-serif"
            weightGroup == 5 -> "sans-serif-medium"
            weightGroup in 6..7 -> "sans-serif"
            weightGroup in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var typeface: Typeface? = null
        if (familyName.length != 0) {
            val candidate = createTypeface(familyName, fontWeight, style)
            // The named family is kept only if it differs from the default typeface for this
            // style; otherwise plain "sans-serif" is used.
            if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyles.getAndroidTypefaceStyle(style, fontWeight))
                && candidate != createTypeface(null, fontWeight, style)
            ) {
                typeface = candidate
            }
        }
        if (typeface == null) {
            return createTypeface("sans-serif", fontWeight, style)
        }
        return typeface
    }
*/
