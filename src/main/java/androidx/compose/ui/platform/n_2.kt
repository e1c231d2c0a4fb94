// Stands in for Compose's CompositionLocals under their minified names (h Density, i FocusManager, k FontFamilyResolver, n LayoutDirection, q SoftwareKeyboardController).
package androidx.compose.ui.platform

object n_2 {
    @JvmField
    val h = LocalDensity

    @JvmField
    val i = LocalFocusManager

    @JvmField
    val k = LocalFontFamilyResolver

    @JvmField
    val n = LocalLayoutDirection

    @JvmField
    val q = LocalSoftwareKeyboardController
}
