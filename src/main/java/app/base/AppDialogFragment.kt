/*
 * Declares the abstract base that app dialog fragments extend, built on DialogFragment.
 */
package app.base

import androidx.fragment.app.DialogFragment as d_2

abstract class AppDialogFragment : d_2()
