package channel;

import com.google.android.gms.internal.ads.vt1;

import methods.MethodResult;

/** Handles a method call arriving on a channel and answers it through result. */
public interface CallHandler {
    void onCall(vt1 call, MethodResult result);
}
