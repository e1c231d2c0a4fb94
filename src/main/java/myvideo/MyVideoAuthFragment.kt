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

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (containerId == View.NO_ID) {
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
            if (containerId == View.NO_ID) containerId = View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (containerId != View.NO_ID) outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, FragmentFactory.createChooseAuthTypeFragment(LoginNavigatorType.Home))
                .commit()
        }
    }

    private companion object {
        const val KEY_CONTAINER_ID = "my_video_auth_container_id"
    }
}
