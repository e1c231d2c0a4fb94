package app.device3

// Piece: the imports only the fenced members below use; waits in src/pending/java.
/*
 import android.net.ConnectivityManager
*/
// Piece: the imports only the fenced members below use; waits in src/pending/java.
/*
 import app.inject.ValueProvider
 import app.injection.DoubleCheckProvider
*/
// Piece: the imports only the fenced members below use; waits in src/pending/java.
/*
 import app.scheduling.SchedulerFactory
 import app.scheduling.SchedulerWorkerFactory
*/
// Piece: the imports only the fenced members below use; waits in src/pending/java.
/*
 import transport.backend.ProviderFactory
 import transport.backend.ServiceFactory
 import transport.dispatch.DispatchFactory
 import transport.runtime.CompositeFactory
 import transport.runtime.ExecutorFactory
 import transport.runtime.RuntimeComponent
 import transport.runtime.TimeFactory
 import transport.store.StoreFactory
*/
// Piece: the supertype list naming the connectivity provider (app.inject.ValueProvider, declared nowhere), whose get() waits fenced below and which no line of the tree reads; waits in src/pending/java.
/*
class DeviceEnvironment : CodecAdapterFactory, ValueProvider, MetadataLoader {
*/
    // Piece: buildComponent(), a copy of the datatransport runtime's generated component, which no line of the tree calls; waits in src/pending/java.
/*
    /**
     * Throws when no context was set, which is always the case with the no-argument constructor.
     * Providers wrapped in DoubleCheckProvider build one instance and reuse it; the rest build a
     * new value on each request.
     */
    fun buildComponent(): RuntimeComponent {

        val context = context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")

        val builder = RuntimeComponent()

        builder.configProvider = DoubleCheckProvider.of(ExecutorFactory.instance)

        val contextProvider = ProviderFactory(context, 1)

        builder.contextProvider2 = contextProvider

        val databaseProvider = ProviderFactory(contextProvider, 0)

        builder.databaseProvider = DoubleCheckProvider.of(ServiceFactory(contextProvider, databaseProvider, 0))

        builder.clockProvider = StoreFactory(builder.contextProvider2, 1)

        val storeProvider = DoubleCheckProvider.of(StoreFactory(builder.contextProvider2, 0))

        val eventStoreProvider = DoubleCheckProvider.of(ServiceFactory(builder.clockProvider, storeProvider, 1))

        builder.eventStoreProvider = eventStoreProvider

        val transportRuntimeComponentImpl1 = TimeFactory(1)

        // The same event store provider fills several dependency slots here and below, so all
        // these parts share one store instance.
        val transportRuntimeComponentImpl2 = CompositeFactory(builder.contextProvider2, eventStoreProvider, transportRuntimeComponentImpl1, 1)

        val configProvider = builder.configProvider

        val backendProvider = builder.databaseProvider

        val transportRuntimeComponentImpl3 = DispatchFactory(configProvider, backendProvider, transportRuntimeComponentImpl2, eventStoreProvider, eventStoreProvider)

        val schedulerFactory = SchedulerFactory(builder.contextProvider2, backendProvider, eventStoreProvider, transportRuntimeComponentImpl2, configProvider, eventStoreProvider, eventStoreProvider)

        val schedulerWorkerFactory = SchedulerWorkerFactory(configProvider, eventStoreProvider, transportRuntimeComponentImpl2, eventStoreProvider)

        builder.uploaderProvider = DoubleCheckProvider.of(CompositeFactory(transportRuntimeComponentImpl3, schedulerFactory, schedulerWorkerFactory, 0))

        return builder
    }
*/
            // Piece: the codec interaction sync flag of an older media3 AsynchronousMediaCodecAdapter.Factory; media3 1.8's public factory has none, so the adapter is created without it; waits in src/pending/java.
/*
            .apply { synchronizeInteractions = true }
*/
    // Piece: get(), the ConnectivityManager provider, which no line of the tree reads; waits in src/pending/java.
/*
    override fun get(): Any? {
        return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
*/
