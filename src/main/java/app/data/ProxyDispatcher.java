/*
 * Serves as one implementation for many single-method callbacks, with the type number fixed at
 * construction. Only fromBundle and run read type: fromBundle uses it to pick the restore function
 * that rebuilds an object from a Bundle, and run posts a WorkDeletedEvent carrying it to the bus
 * returned by yp.b_2.b(). The other methods ignore type, and each does its own job: reading the
 * app's minimum SDK, querying transport contexts, fetching a messaging token, parsing JSON,
 * building a data-binding reference, or applying a piecewise gamma curve.
 */
package app.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.databinding.ViewDataBinding;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.ReferenceQueue;
import java.util.List;

public final class ProxyDispatcher implements
        yg.a_2, k1.h_2, androidx.databinding.c_2,
        com.applovin.exoplayer2.g_2.a_2, ob.m_2.a_2,
        hg.g_2.a_2, lf.a_2.a_3,
        Continuation,
        vg.r_2 {

    public final int type;

    public ProxyDispatcher(int i) {
        this.type = i;
    }

    @Override
    public String a(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // An empty string comes back when the context has no application info; otherwise the
        // number is turned into text, e.g. 24 becomes "24".
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public Object apply(Object obj) {
        // The join keeps only transport contexts that at least one event points to, and DISTINCT
        // returns each such context once even when several events share it.
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        eb.b_2 dataType = ob.m_2.h;
        return (List) ob.m_2.o(cursor, new com.applovin.exoplayer2.a.k_2(5));
    }

    @Override
    public void b(gh.a_2.a_3 emitter) {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.c();
        yf.a_2 tokenProvider = firebaseMessaging.b;
        Task tokenTask;
        // The token provider is used when present; otherwise the token is fetched on
        // firebaseMessaging.h, and its result arrives through the completion source's task.
        if (tokenProvider != null) {
            tokenTask = tokenProvider.b();
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            m.t_2 tokenFetch = new m.t_2(6, firebaseMessaging, source);
            firebaseMessaging.h.execute(tokenFetch);
            tokenTask = source.getTask();
        }
        // The listener passes the token task's completion on to the emitter.
        fg.g0_2 listener = new fg.g0_2(emitter, 2);
        tokenTask.addOnCompleteListener(listener);
    }

    @Override
    public Object then(Task task) {
        Object marker = fg.j_2.c;
        // The task's outcome is never looked at; the continuation always yields the boxed value
        // 403.
        return 403;
    }

    @Override
    public Object c(JsonReader jsonReader) {
        return lf.a_2.b(jsonReader);
    }

    @Override
    public androidx.databinding.m_2 d(ViewDataBinding viewDataBinding, int i, ReferenceQueue referenceQueue) {
        return new androidx.databinding.l_2.a_2(viewDataBinding, i, referenceQueue).e;
    }

    @Override
    public double f(double d) {
        // The curve works on the magnitude and copySign restores the sign. Below the threshold it
        // is linear, since dividing by 0.0774 is multiplying by 12.92. Above it the result is
        // 1.055·x^(1/2.4) − 0.055. For example, 0.5 gives (0.7492 − 0.0521) / 0.9479 ≈ 0.7354, and
        // −0.001 gives about −0.0129.
        double absValue = d < 0.0d ? -d : d;
        double divisor = 0.07739938080495357d;
        if (absValue >= 0.0031308049535603718d) {
            divisor = 0.9478672985781991d;
            absValue = Math.pow(absValue, 0.4166666666666667d) - 0.05213270142180095d;
        }
        return Math.copySign(absValue / divisor, d);
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Types 2 to 7 each choose their own restore function; any other value, including 0 and 1,
        // falls through to v_2.b.
        switch (this.type) {
            case 2 -> {
                return ab_2.c_2.b(bundle);
            }
            case 3 -> {
                return an_2.a_2.b(bundle);
            }
            case 4 -> {
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            }
            case 5 -> {
                return ba_2.a_2.b(bundle);
            }
            case 6 -> {
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            }
            case 7 -> {
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            }
        }
        return com.applovin.exoplayer2.v_2.b(bundle);
    }

    @Override
    public void run() {
        yp.b_2.b().e(new WorkDeletedEvent(this.type));
    }
}
