/*
 * Wraps a RandomAccessFile and counts opened sources and sinks. close releases the file only when
 * openCount is zero; otherwise it just marks the handle closed. The ReentrantLock guards the
 * closed flag and openCount and is released before any file I/O. That I/O then runs under the
 * object's monitor. Opening, flushing and sizing all fail with IllegalStateException once the
 * handle is closed.
 */
package app.io.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable
{
    /**
     * When false, opening a sink and flushing both throw IllegalStateException.
     */
    public final boolean readWrite;

    /**
     * Held only for the closed and openCount checks and released before any file call.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public final RandomAccessFile file;

    /**
     * The number of sources and sinks opened; close leaves the file open while this is non-zero.
     */
    public int openCount;

    // Creates a new [FileHandle].
    public FileHandle(boolean readWrite, RandomAccessFile file)
    {
        this.readWrite = readWrite;
        this.file = file;
    }


    // Returns a new sink that writes to this file handle; the handle must be writable.
    public static FileHandleSink openSource(FileHandle fileHandle)
    {
        // Checked before locking, since readWrite is final and needs no guard.
        if (!fileHandle.readWrite)
        {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock lock = fileHandle.lock;
        lock.lock();

        try
        {
            if (fileHandle.closed)
            {
                throw new IllegalStateException("closed");
            }
            // Counted under the lock, so a concurrent close sees this open and leaves the file
            // open.
            fileHandle.openCount++;
        } finally
        {
            lock.unlock();
        }

        // The sink is built after unlocking; the incremented count already keeps the file open for
        // it.
        return new FileHandleSink(fileHandle);
    }

    @Override
    public final void close()
    {
        ReentrantLock lock = this.lock;
        lock.lock();
        try
        {
            // A repeated close returns at once, so the file is closed at most once by this method.
            if (closed)
            {
                return;
            }
            closed = true;

            int count = openCount;
            // With opens outstanding, only the flag is set and the file stays open for them.
            if (count != 0)
            {
                return;
            }
        } finally
        {
            lock.unlock();
        }

        // Reached only by the single call that set closed while no opens were outstanding.
        synchronized (this)
        {
            try
            {
                file.close();
            } catch (IOException e)
            {
                // rethrow throws the IOException unchecked, so close needs no throws clause; its
                // return value is never produced.
                throw rethrow(e);
            }
        }
    }

    // Returns a new source to read from this file handle.
    public final FileHandleSource openSourceAt(long fileOffset)
    {
        ReentrantLock lock = this.lock;
        lock.lock();

        try
        {
            if (closed)
            {
                throw new IllegalStateException("closed");
            }
            openCount++;
        } finally
        {
            lock.unlock();
        }

        // fileOffset is passed to the new source unchanged.
        return new FileHandleSource(this, fileOffset);
    }

    // Ensures that all buffered bytes are written to the file system.
    public final void flush()
    {
        // Only a writable handle can be flushed.
        if (!readWrite)
        {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock lock = this.lock;
        lock.lock();

        try
        {
            if (closed)
            {
                throw new IllegalStateException("closed");
            }
        } finally
        {
            lock.unlock();
        }

        synchronized (this)
        {
            try
            {
                // FileDescriptor.sync blocks until the system's buffers for this file have reached
                // the storage device.
                file.getFD().sync();
            } catch (IOException e)
            {
                throw rethrow(e);
            }
        }
    }

    // Returns the size of the underlying file.
    public final long size() throws IOException
    {
        ReentrantLock lock = this.lock;
        lock.lock();

        try
        {
            if (closed)
            {
                throw new IllegalStateException("closed");
            }
        } finally
        {
            lock.unlock();
        }

        synchronized (this)
        {
            // The length is read under the same monitor that guards flush and close, and its
            // IOException propagates as declared.
            return file.length();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Set once by close under the lock and checked by every open, flush and size call.
     */
    public boolean closed;
}
