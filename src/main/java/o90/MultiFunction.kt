/*
 * Packs several small single-argument behaviours into one function object and picks one per call
 * by caseIndex. The behaviours are logging an error or a status message, a type test, an identity
 * pass-through and an error fallback. Cases run only for their side effects return Unit, so they
 * can be used where a value is required.
 */
package o90

import android.animation.Animator
import android.view.View



import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview


import timber.log.Timber


import io.reactivex.Single as ResultSingle


import io.reactivex.disposables.Disposable

class MultiFunction(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            1 -> {
                Timber.w(obj as Throwable)
                return Unit
            }
            // The cast only checks that the argument is a Disposable; the value is not used
            // further.
            4 -> {
                obj as Disposable
                Timber.d("Updating configuration...")
                return Unit
            }
            5 -> {
                obj as Disposable
                Timber.d("Fetching menu...")
                return Unit
            }
            10 -> {
                obj as Animator
                return Unit
            }
            // True only when the view is a FastScrollVerticalRecycledView or a subclass of it.
            11 -> return (obj as View) is FastScrollVerticalRecycledView
            16 -> return obj as List<*>
            18 -> {
                val preview = obj as EpgBasePreview
                // True only for a day preview that is not the empty variant.
                return preview is EpgBasePreview.ProgramDaysPreview &&
                    preview !is EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview
            }
            else -> {
                (obj as Throwable).printStackTrace()
                // Any caseIndex not listed lands here. It prints the Throwable's trace and
                // recovers with a Single holding a filters preview built from an empty list.
                return ResultSingle.just(HorizontalMenuRowPreview.HorizontalMenuFiltersPreview(emptyList(), true))
            }
        }
    }
}
