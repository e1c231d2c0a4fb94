// Stands in for an R8-merged helper class: Hilt's FragmentGetContextFix check (D), a rounded clip outline (Q) and clearing a fragment back stack (y).
package com.bumptech.glide

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.flags.FragmentGetContextFix

object d_2 {
    @JvmStatic
    fun D(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    @JvmStatic
    fun Q(radius: Int, view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun y(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
