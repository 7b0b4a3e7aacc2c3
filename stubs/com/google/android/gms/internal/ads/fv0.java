// Stand-in for an ad SDK broadcast receiver that b_2 registers.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class fv0 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
