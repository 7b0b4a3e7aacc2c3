package ipc;

import android.os.IInterface;

/** The browser's custom-tabs service, as ServiceProxy calls it. */
public interface IRemoteService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
