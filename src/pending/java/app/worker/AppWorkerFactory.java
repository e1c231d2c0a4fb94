package app.worker;

// Piece: the import of the case below; CAUploadWorker is declared nowhere in the tree. Waits in src/pending/java.
/*
import com.ixdezo.tv.service.CAUploadWorker;
*/
// Piece: AppWorkerFactory.createWorker's case 0, the content-area upload worker, which no line of the tree builds
// (only CaUploadScheduler, itself reached by nothing, schedules it by class). Waits in src/pending/java.
/*
        if (index == 0) {
            AppComponent component = (AppComponent) providerRef.provider.component;
            // Dependencies are pulled from the component at build time, so each worker gets what
            // the providers return at that moment.
            return new CAUploadWorker(context, workerParameters, (ContentAreaRepository) component.contentAreaRepositoryProvider.get(), component.sessionConfigsSerializer(), (UploadRepository) component.uploadRepository.get());
        } else if (index == 1) {
*/
