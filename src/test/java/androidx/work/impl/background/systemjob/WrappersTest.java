/*
 * Checks in one Robolectric test that four small wrappers each have their platform effect. A task
 * description keeps its label and colour, a receiver is registered for its filter's action, and a
 * job builder ends up expedited. A reflective call adds a suppressed throwable.
 */
package androidx.work.impl.background.systemjob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.kg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import compat.ThrowableCompat;

@RunWith(RobolectricTestRunner.class)
public class WrappersTest {
    @Test
    public void oneCallPerWrapper() throws Exception {
        ActivityManager.TaskDescription description = a_2.e(0xFF123456, "label");
        assertEquals("label", description.getLabel());
        assertEquals(0xFF123456, description.getPrimaryColor());

        Application app = RuntimeEnvironment.getApplication();
        kg receiver = new kg();
        b_2.t(app, receiver, new IntentFilter("test.PING"));
        // The shadow lists the receivers that match an intent, so finding receiver shows that the
        // registration used the given filter.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("test.PING")).contains(receiver));

        JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName(app, "test.Job"));
        c_2.r(job);
        assertTrue(job.build().isExpedited());

        Throwable primary = new Exception();
        Throwable other = new Exception();
        // Method.invoke takes primary as the receiver and other as the argument.
        ThrowableCompat.addSuppressedMethod.invoke(primary, other);
        assertSame(other, primary.getSuppressed()[0]);
    }
}
