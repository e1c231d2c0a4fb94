package com.ixdezo.tv

import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.worker.AppWorkerFactory
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.selletix.popcornsdk.internetconnection.core.worker.InternetConnectionLogUploadWorker
import com.selletix.presentation.tv.core.xml.transferred.player.vast.cache.VideoPreloadWorker
import com.selletix.presentation.tv.core.xml.transferred.ui.main.image.helper.GlideImagesCachingWorker
import com.selletix.presentation.tv.core.xml.transferred.ui.recommendations.RecommendationsUpdateWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Background work under WorkManager's own test support, with the started app's configuration. App's worker
 * factory is AppWorkerFactory; the image caching that the home's view model queues through its DeviceEnvironment runs
 * as GlideImagesCachingWorker, and WorkManager builds the factory's workers through it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostedApp::class, qualifiers = "w960dp-h540dp-land-television")
class BackgroundWorkJobTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun queuedWorkRunsThroughTheAppsWorkerFactory() {
        val app = RuntimeEnvironment.getApplication() as App
        val factory = app.workManagerConfiguration.workerFactory
        assertTrue(factory is AppWorkerFactory)
        // WorkManager's test support with the app's worker factory; work without constraints runs at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build(),
        )
        val main = run.startHome()

        // The home's view model queues its images for caching, as its content-groups handler does.
        val grid = run.fragment<HomeGridFragment>(main)!!.viewModel
        val url = "http://127.0.0.1:${run.server.port()}/images/promo.png"
        grid.deviceEnvironment.enqueueImageCaching(arrayListOf(url))
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("GLIDE_WORKER_UNIQUE_TAG").get() }
        run.runUntil(20) { work().all { it.state.isFinished } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })

        // WorkManager builds the workers the factory names through it, each with the component's members.
        for (type in listOf(InternetConnectionLogUploadWorker::class.java, RecommendationsUpdateWorker::class.java, VideoPreloadWorker::class.java)) {
            assertEquals(type, TestListenableWorkerBuilder.from(app, type).setWorkerFactory(factory).build().javaClass)
        }
        // With no lost connection stored, the log upload has nothing to send and succeeds.
        val upload = TestListenableWorkerBuilder.from(app, InternetConnectionLogUploadWorker::class.java).setWorkerFactory(factory).build()
        assertEquals(ListenableWorker.Result.success(), upload.startWork().get())
        // A recommendations update queued without its request is refused by the worker.
        val update = TestListenableWorkerBuilder.from(app, RecommendationsUpdateWorker::class.java).setWorkerFactory(factory).build()
        val refused = runCatching { update.startWork().get() }.exceptionOrNull()?.cause
        assertEquals("No actions to do with worker", refused?.message)
        assertTrue(TestListenableWorkerBuilder.from(app, GlideImagesCachingWorker::class.java).setWorkerFactory(factory).build() is GlideImagesCachingWorker)
        run.shot(main, "BackgroundWorkJobTest")
    }
}
