/*
 * A final UploadRepository subclass that adds no members of its own.
 */
package app.di;

import app.subscription4.UploadRepository;

public final class ProviderStub extends UploadRepository {
}
