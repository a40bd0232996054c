/*
 * Holds a process-wide default instance, c, chosen once in the static initializer by probing for
 * the Android main looper through reflection.
 */
package zp;

import hc.d_2;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import r1.c_2;

import yp.e_2;

public abstract class a_2 {

    public final e_2 a;
    public final c_2 b;

    public a_2(d_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }

    public static final a_2 c;

    // The Android implementation is only created when a main looper is available.
    static {
        boolean android;
        try {
            android = Class.forName("android.os.Looper")
                .getDeclaredMethod("getMainLooper")
                .invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException
            | IllegalAccessException | InvocationTargetException e) {
            // Any reflective failure, such as running off Android, counts as not Android.
            android = false;
        }
        a_2 tempInstance = null;
        if (android) {
            try {
                tempInstance = AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {}
        }
        // Construction failures are swallowed, so c is null off Android or when creation throws,
        // and callers must handle null.
        c = tempInstance;
    }

}
