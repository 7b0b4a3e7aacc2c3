package callback;

import android.os.IInterface;

/** The caller's callback that the remote service reports to. */
public interface RemoteCallback extends IInterface {
}
