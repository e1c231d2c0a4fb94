/*
 * Builds PROVIDERS once, on first use, from a provider iterator, rethrowing any failure to get it
 * as ServiceConfigurationError.
 */
package oneplusone.service.loader

import java.util.ServiceConfigurationError

object ProviderLoader {
    @Suppress("RemoveExplicitTypeArguments")
    val PROVIDERS: Array<Provider> =
        runCatching {
            emptyArray<Provider>().asList().iterator()
        }.getOrElse { throwable: Throwable ->
            throw ServiceConfigurationError(throwable.message, throwable);
        }.asSequence().constrainOnce().toList().toTypedArray()
}
