package transport.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for a {@link android.os.Binder} subclass that also implements the {@link
 * android.os.IInterface} API.
 */
public abstract class InterfaceStub extends Binder implements IInterface {
    /** Selects how {@link #onTransact} handles calls; set to 1 by the constructor. */
    public final int transactMode;

    /**
     * Construct the stub and attach it to the interface.
     */
    public InterfaceStub(String descriptor)
    {
        this.transactMode = 1;
        // Registers this object under the descriptor; onTransact later checks incoming data
        // against that same descriptor.
        this.attachInterface(this, descriptor);
    }

    /**
     * 重写此方法进行业务逻辑处理
     */
    public boolean dispatchTransact(int code, Parcel data, Parcel reply) {
        // Subclasses override this. Returning false reports the code as unhandled.
        return false;
    }

    /**
     * Returns this binder.
     */
    @Override
    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Handles an incoming transaction, passing calls in the user code range to
     * {@link #dispatchTransact} after checking the interface descriptor.
     *
     * @param code The IBinder transaction code.
     * @param data The data to send to the receiver.
     * @param reply The reply received from the call.
     * @param flags Additional IBinder invocation flags.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // transactMode is final and the constructor sets it to 1, so only case 1 runs.
        switch (transactMode)
        {
            case 1:
                // Above 0xffffff lie system codes. When Binder does not take one, it still reaches
                // dispatchTransact without a descriptor check.
                if (code > 0xffffff)
                {
                    // Codes above the user range are offered to Binder first
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else
                {
                    // Throws SecurityException when the caller wrote a different interface token.
                    data.enforceInterface(this.getInterfaceDescriptor());
                }
                return this.dispatchTransact(code, data, reply);
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
