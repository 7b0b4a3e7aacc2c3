package common;

import android.os.IInterface;

/** A client of a bound service. */
public abstract class BaseClient {
    /** The service's interface, made over its binder. */
    public abstract IInterface getService();
}
