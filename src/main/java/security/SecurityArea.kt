package security

import app.presentation.isLive
import com.ixdezo.android.domain.model.content.ContentArea

/**
 * The areas where the security-mode row and its channels show: the live areas (live channels and
 * live kids).
 */
fun isSecurityArea(area: ContentArea): Boolean = area.isLive
