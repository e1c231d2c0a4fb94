/*
 * Supplies a paired BufferSource and BufferSink from one provider.
 */
package app.io.buffer;

public interface SourceSinkProvider
{
    public BufferSource source();

    public BufferSink sink();
}
