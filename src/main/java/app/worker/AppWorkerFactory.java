/*
 * Builds WorkManager workers from injected providers. The worker class name picks a provider,
 * whose ProviderRef carries an index choosing the worker type and the component that supplies its
 * dependencies. Those dependencies are fetched at each creation.
 */
package app.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selletix.popcornsdk.internetconnection.core.worker.InternetConnectionLogUploadWorker;
import com.selletix.presentation.tv.core.xml.transferred.player.vast.cache.VideoPreloadWorker;
import com.selletix.presentation.tv.core.xml.transferred.ui.recommendations.RecommendationsUpdateWorker;

import app.connection.IncidentStorage;
import contentarea.ContentAreaRepository;
import app.di.AppComponent;
import app.di.ProviderRef;
import app.reporting.ErrorReporter;
import data.holder.RequestHolder;

import java.util.Map;

import androidx.work.ListenableWorker;

import app.subscription4.UploadRepository;

public final class AppWorkerFactory extends androidx.work.WorkerFactory {
    public final Map workerProviders;

    public AppWorkerFactory(Map map) {
        this.workerProviders = map;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        ListenableWorker videoPreloadWorker;
        javax.inject.Provider workerProvider = (javax.inject.Provider) workerProviders.get(str);
        // Returning null for an unknown name lets WorkManager fall back to its default,
        // reflection-based worker creation.
        if (workerProvider == null) {
            return null;
        }
        ProviderRef providerRef = (ProviderRef) workerProvider.get();
        // The index tells which worker this provider builds
        int index = providerRef.index;
        // Index 1 builds the connection log uploader and 2 the recommendations updater; any other
        // index gets the video preloader.
        if (index == 1) {
            AppComponent component2 = (AppComponent) providerRef.provider.component;
            return new InternetConnectionLogUploadWorker(context, workerParameters, (IncidentStorage) component2.incidentStorage.get(), (ErrorReporter) component2.errorLogger.get());
        } else if (index == 2) {
            videoPreloadWorker = new RecommendationsUpdateWorker(context, workerParameters, ((AppComponent) providerRef.provider.component).createRecommendationsUseCase());
        } else {
            // The requestHolder provider is read at this moment, so each worker gets whatever it
            // returns now.
            videoPreloadWorker = new VideoPreloadWorker(context, workerParameters, (RequestHolder) ((AppComponent) providerRef.provider.component).requestHolder.get());
        }
        return videoPreloadWorker;
    }
}
