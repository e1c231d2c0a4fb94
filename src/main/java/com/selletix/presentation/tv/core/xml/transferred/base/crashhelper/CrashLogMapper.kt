/*
 * Adds a compact log text for Program showing its title, start and finish.
 */
@file:JvmName("CrashLogMapper")

package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import com.ixdezo.android.domain.model.live.epg.Program

internal val Program.logString: String
    get() = "(title=$title|start=$start|finish=$finish)"
