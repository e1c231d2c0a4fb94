// Stands in for Compose's AndroidCompositionLocals under a minified name (b LocalContext).
package androidx.compose.ui.platform

object g_2 {
    @JvmField
    val b = LocalContext
}
