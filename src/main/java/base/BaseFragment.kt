package base

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain (non-leanback) fragments; the Hilt bases build on it.
 */
abstract class BaseFragment : Fragment()
