package glue

import com.selletix.presentation.tv.playback.controls.base.player.control_glue.AbstractControlGlueFragment

/**
 * A control glue's seek state, which its seek controller and the shared registry hold: seeking on
 * the bar is enabled while the fragment's controls are.
 */
class SeekStateProvider(val fragment: AbstractControlGlueFragment<*>)
