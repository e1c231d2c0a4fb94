package home

import base.BaseFragment

/**
 * Base of the fragment that hosts home; MainActivity's HomeFragmentLifecycleCallbacks watch it and its children.
 */
abstract class HomeLifecycleFragment : BaseFragment()
