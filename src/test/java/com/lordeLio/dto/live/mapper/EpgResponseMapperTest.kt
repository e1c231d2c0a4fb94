package com.lordeLio.dto.live.mapper

import com.ixdezo.android.domain.model.live.epg.ProgramId
import com.lordeLio.dto.live.EpgEntity
import com.lordeLio.dto.live.ProgramEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A channel's EPG day as the live screen reads it from the server's answer. */
class EpgResponseMapperTest {
    private fun program(assetId: String, start: Long, type: String? = null) = ProgramEntity().also {
        it.assetId = assetId; it.startTime = start; it.finishTime = start + 60; it.title = "t$start"; it.type = type
    }

    /** Programs keep their ids and times under the channel; the first program's asset is marked first, ads are left out of the shown list. */
    @Test
    fun mapsTheDaysProgramsOfTheChannel() {
        val epg = EpgEntity().also {
            it.id = "epg1"; it.channelId = "ch1"; it.date = 20L
            it.programs = listOf(program("a", 100), program("ad", 160, "ADVERTISEMENT"), program("a", 220), program("b", 280, "LIVE"))
        }
        val item = EpgResponseMapper(ProgramPlayTypeMapper()).mapSingle(epg)
        assertEquals("epg1" to 20L, item.id to item.date)
        val programs = item.programList!!
        assertEquals(listOf(ProgramId("a", 100), ProgramId("ad", 160), ProgramId("a", 220), ProgramId("b", 280)), programs.map { it.id })
        assertEquals(setOf("ch1"), programs.map { it.assetId }.toSet())
        assertEquals(setOf("epg1"), programs.map { it.epgId }.toSet())
        assertEquals(listOf(true, false, true, false), programs.map { it.isFirst })
        assertEquals(listOf("t100", "t220", "t280"), item.displayProgramList.map { it.title })
        assertEquals(emptyList<Any>(), EpgResponseMapper(ProgramPlayTypeMapper()).mapSingle(EpgEntity().also { it.id = "e"; it.channelId = "c" }).programList)
    }
}
