package service;

import android.os.IBinder;

import common.BaseClient;

/** A client bound to a service: its calls go to the binder under the descriptor. */
public class ServiceClient extends BaseClient {
    private final ServiceStub service;

    public ServiceClient(IBinder binder, String descriptor) {
        service = new ServiceStub(binder, descriptor);
    }

    @Override
    public ServiceStub getService() {
        return service;
    }
}
