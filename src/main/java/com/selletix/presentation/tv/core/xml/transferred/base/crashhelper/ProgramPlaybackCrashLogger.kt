/*
 * Keeps a running crash trail for program playback. Each of the three log methods overwrites one
 * field of a ProgramCrashLog and immediately persists the whole record through CrashLogCache under
 * one fixed key. The record is loaded from that key once at construction, so entries from an
 * earlier run remain until they are replaced. buildErrorMessage then combines all three entries
 * into one report for a program that could not be played.
 */
package com.selletix.presentation.tv.core.xml.transferred.base.crashhelper

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.transferred.usecase.GetProgramsByPeriod
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.live.epg.Program
import app.epg.ProgramSchedule
import app.holder.AppHolder

internal class ProgramPlaybackCrashLogger(
    private val logCache: CrashLogCache,
    private val timeSupplier: () -> String,
) {
    /**
     * Falls back to an empty log when nothing is stored, since Gson returns null for null input,
     * or when the stored JSON cannot be parsed.
     */
    private val crashLog: ProgramCrashLog =
        try {
            val jsonLog = logCache.preferences.getString("is_seek_enabled_for_program_crash", null)
            logCache.serializer.fromJson(jsonLog, ProgramCrashLog::class.java) ?: ProgramCrashLog()
        } catch (e: Exception) {
            ProgramCrashLog()
        }

    fun logFindProgram(
        startTime: Long,
        strategy: GetProgramsByPeriod.CacheStrategy,
        channel: LiveChannel,
        rangeExtended: Boolean,
    ) {
        // The timestamp is wall-clock milliseconds shifted by AppHolder.timestamp, while time
        // comes from the injected timeSupplier.
        crashLog.onFindProgramCalled =
            "channel: ${channel.uuid}, ${channel.name}, startTime: $startTime, " +
                "strategy: $strategy, rangeExtended: $rangeExtended, " +
                "timestamp: ${System.currentTimeMillis() + AppHolder.timestamp}, " +
                "time: ${timeSupplier()}"
        logCache.save(crashLog, "is_seek_enabled_for_program_crash")
    }

    fun logProceedWithPrograms(
        channel: LiveChannel,
        startTime: Long,
        liveProgram: Program?,
        programList: List<Program>,
    ) {
        // programList is expanded through logString, so the stored text grows with the length of
        // the list.
        crashLog.onProceedWithProgramsCalled =
            "channel: ${channel.uuid}, ${channel.name}, startTime: $startTime, " +
                "liveProgram: ${liveProgram?.title}, " +
                "timestamp: ${System.currentTimeMillis() + AppHolder.timestamp}, " +
                "time: ${timeSupplier()}, " +
                "programList: ${programList.joinToString { it.logString }}"
        logCache.save(crashLog, "is_seek_enabled_for_program_crash")
    }

    fun logPrepareAndSave(channel: LiveChannel, data: ProgramSchedule) {
        // Unlike the other two entries, this one has no shifted timestamp, only the time from
        // timeSupplier.
        val log = "channel: ${channel.uuid}, ${channel.name}, data: ${data.program?.title}, " +
            "time: ${timeSupplier()}"
        crashLog.onPrepareAndSaveProgramCalled = log
        logCache.save(crashLog, "is_seek_enabled_for_program_crash")
    }

    fun buildErrorMessage(program: ProgramUiModel): String {
        return "Not available program couldn't be played! " +
            "Channel id: ${program.channelInfo.uuid} " +
            "Title: ${program.title} " +
            "Time: \$${timeSupplier()}. " +
            "Crash log => " +
            "onFindProgramCalled: '${crashLog.onFindProgramCalled}'; \n" +
            "onProceedWithProgramsCalled: '${crashLog.onProceedWithProgramsCalled}'; \n" +
            "onPrepareAndSaveProgramCalled: '${crashLog.onPrepareAndSaveProgramCalled}'"
    }
}
