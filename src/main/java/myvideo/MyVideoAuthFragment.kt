package myvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.fragments.FragmentFactory
import com.ixdezo.android.domain.model.content.ContentArea
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType

/**
 * The "my video" area for a user who is not logged in: it holds the area it stands for and shows
 * the login choice, since the area's content belongs to an account.
 */
class MyVideoAuthFragment : Fragment() {

    /** The menu area this screen stands for. */
    var menuAreaItem: ContentArea? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, FragmentFactory.createChooseAuthTypeFragment(LoginNavigatorType.Home))
                .commit()
        }
    }
}
