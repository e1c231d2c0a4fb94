package host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity hosting [fragment], or null while it is not attached. */
fun findHostActivity(fragment: Fragment): FragmentActivity? = fragment.activity
