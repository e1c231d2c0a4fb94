package createprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import media.util.MediaUtils
import tv.oneplusone.qr_code.models.QRCodeScreenType

/**
 * The menu's "create profile" area: a new profile is made on the service's site, so the area shows
 * the QR code dialog that leads there.
 */
class CreateProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            MediaUtils.createQrDialog(QRCodeScreenType.CreateProfile, arguments)
                .show(childFragmentManager, QRCodeScreenType.CreateProfile.javaClass.simpleName)
        }
    }
}
