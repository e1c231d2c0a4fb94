/*
 * Custom view that, outside the layout editor, gets its ProfileManager once during construction
 * from a lazily created component manager. It then prepares two paints coloured from the primary
 * and default background resources and turns drawing on.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.kyivstar.tv.nonmarket.R
import com.brimetec.data.local.ProfileManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ViewComponentImpl
import injection.MovieProgressViewInjector
import javax.inject.Inject
import viewcomponent.ComponentManager

class MovieProgressView(context: Context, attrs: AttributeSet) : View(context, attrs),
    GeneratedComponentManager<Any> {
    private val linePaint: Paint
    private val watchedPaint: Paint

    @JvmField
    var injected = false

    @Inject
    lateinit var profileManager: ProfileManager

    @JvmField
    var componentManager: ComponentManager? = null

    init {
        // Edit mode skips the lookup, and the injected flag keeps it from running a second time.
        if (!isInEditMode && !injected) {
            injected = true
            profileManager = ((generatedComponent() as MovieProgressViewInjector) as ViewComponentImpl)
                .singletonComponent.profileManagerProvider.get() as ProfileManager
        }
        // setWillNotDraw(false) clears View's skip-draw optimisation so that onDraw is called.
        setWillNotDraw(false)
        watchedPaint = Paint()
        watchedPaint.color = context.getColor(R.color.colorPrimary)
        linePaint = Paint()
        linePaint.color = context.getColor(R.color.default_bg)
    }

    /**
     * The component manager is created on the first request and reused after that, so every call
     * goes through the same manager.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            componentManager = ComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    public override fun onDraw(canvas: Canvas) {
        return
    }
}
