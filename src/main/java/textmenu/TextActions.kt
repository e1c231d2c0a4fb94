package textmenu

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer

// Labels of the text-selection menu items: the classification's own label, or a remote action's title.
object TextActions {

    @JvmStatic
    fun fromClassification(classification: TextClassification, composer: Composer): String {
        composer.startReplaceGroup(950061013)
        val label = java.lang.String.valueOf(classification.label)
        composer.endReplaceGroup()
        return label
    }

    @JvmStatic
    fun fromRemoteAction(action: RemoteAction, composer: Composer): String {
        composer.startReplaceGroup(-1376593684)
        val title = action.title.toString()
        composer.endReplaceGroup()
        return title
    }
}
