/*
 * Gathers stateless helpers: shadow elevation for views and modifiers, a remembered Compose flag,
 * an inline coroutine yield, tagged Parcel writers, range clamping, file reading and path
 * preparation, and small conversions. Every Parcel item starts with an int holding the id in its
 * lower 16 bits and a size in its upper 16. The value 0xffff there means a separate length int
 * follows, which writeItemHeader reserves and finishItem fills in after the payload. The instance
 * methods implement single-method interfaces, so the static instances can be passed as callbacks
 * for mapping responses, posting events or building collections.
 */
package app.support;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.d2_2$a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.zzcac;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.WeakHashMap;

import net.garvalor.norlalia.common.model.api.NorlaliaResponse;
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork;

import activitysupport.ActivityPermissions;
import adsclient.AdLoaderBuilderCreatorProxy;
import app.imagecache.ExposedByteStream;
import composeruntime.Composer;
import composeruntime.CompositionTracing;
import composeruntime.Effects;
import composeruntime.MutableValue;
import contextsupport.ContextPermissions;
import coroutinecontext.ContextMap;
import coroutinecontext.ResumeTarget;
import coroutineinternal.QueueSegment;
import coroutineinternal.ResumableTask;
import coroutineintrinsics.SuspendMarkers;
import coroutinejvm.ContinuationFrame;
import coroutines.Dispatcher;
import coroutines.ThreadLoops;
import coroutines.UnconfinedLoop;
import coroutines.YieldMarker;
import drawing.SharedStore;
import drawmodifier.ShadowLayerBlock;
import eventbus.EventDispatcher;
import app.data.WorkUpdatedEvent;
import graphics.ColorDefaults;
import graphics.OutlineShape;
import graphics.SharedLoader;
import graphics.SharedQueue;
import gsoninternal.InstanceFactory;
import handlers.ResultHandler;
import interaction.InteractionCollector;
import interaction.InteractionStream;
import jobsupport.JobChecks;
import ei.Intrinsics;
import kotlincollections.ArrayQueue;
import kotlincollections.CollectionUtils;
import kotlincore.Pair;
import kotlincore.Unit;
import kotlinfunctions.Function1;
import kotlinfunctions.Function2;
import kotlinranges.IntSpan;
import kotlinranges.SteppedIntSpan;
import kotlintime.DurationScale;
import materialelevation.ElevationOverlay;
import materialshape.CutCorner;
import materialshape.RoundedCorner;
import materialshape.ShadowShapeDrawable;
import platformimpl.PlatformSupport;
import remote.SharedConfig;
import rxfunctions.Consumer;
import rxfunctions.Function;
import snapshots.StateFactory;
import uimodifier.UiModifier;
import viewcompat.ViewAnimator;
import viewcompat.ViewSupport;

public class SharedUtilsKt implements Supplier, Function, Consumer, InstanceFactory, ResultHandler, zzcac {
    /**
     * Not initialized here, so these read as null until something assigns them.
     */
    public static SharedQueue sRequestQueue;
    public static SharedLoader sImageLoader;
    public static SharedStore sDataStore;
    public static SharedConfig sRemoteConfig;
    /**
     * The five static instances hold no state and differ only by identity.
     */
    public static final SharedUtilsKt INSTANCE = new SharedUtilsKt();
    /**
     * Fifteen reserved parameter names; blankValues below has the same length.
     */
    public static final String[] reservedParamNames = {"firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] blankValues = {"", "", "", "", "", "", "", "", "", "",
            "", "", "", "", ""};
    public static final SharedUtilsKt SECOND_INSTANCE = new SharedUtilsKt();
    public static final SharedUtilsKt THIRD_INSTANCE = new SharedUtilsKt();
    public static final SharedUtilsKt FOURTH_INSTANCE = new SharedUtilsKt();
    public static final SharedUtilsKt FIFTH_INSTANCE = new SharedUtilsKt();

    /**
     * Only a ShadowShapeDrawable background is updated; any other background, including null, is
     * ignored.
     */
    public static void refreshShadowElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowShapeDrawable) {
            updateShadowOffset(view, (ShadowShapeDrawable) background);
        }
    }

    public static void updateShadowOffset(View view, ShadowShapeDrawable drawable) {
        ElevationOverlay overlay = drawable.state.elevationOverlay;
        boolean overlayEnabled = overlay != null && overlay.enabled;
        // Without an enabled elevation overlay, the drawable's parent elevation is left as it is.
        if (overlayEnabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            // Sums the elevation of all ancestor views
            for (; parent instanceof View; parent = parent.getParent()) {
                View ancestor = (View) parent;
                WeakHashMap<View, ViewAnimator> animators = ViewSupport.animators;
                elevation += ViewSupport.ElevationImpl.getElevation(ancestor);
            }
            ShadowShapeDrawable.DrawableState state = drawable.state;
            // Updating only on change avoids a needless updateElevation call. Example: ancestors
            // at 2 and 4 give 6, and a second pass with the same ancestors changes nothing.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateElevation();
            }
        }
    }

    /**
     * Returns a Boolean state, initially false, that is kept across recompositions and handed with
     * source to an InteractionCollector run as a launched effect keyed on source.
     */
    public static final MutableValue rememberFlag(InteractionStream source, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        composer.startReplaceableGroup(-1805515472);
        CompositionTracing.Marker marker = CompositionTracing.marker;
        composer.startReplaceableGroup(-492369756);
        Object value = composer.rememberedValue();
        Composer.Companion.EmptyMarker empty = Composer.Companion.Empty;
        // Empty marks a slot with nothing remembered yet, so the state is created only on the
        // first composition.
        if (value == empty) {
            value = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceableGroup();
        MutableValue state = (MutableValue) value;
        composer.startReplaceableGroup(511388516);
        // The non-short-circuit | makes both changed calls run every time, even when the first
        // already reports a change.
        boolean invalid = composer.changed(source) | composer.changed(state);
        Object collector = composer.rememberedValue();
        // The collector is rebuilt whenever source or state changes, so it never keeps an old
        // source.
        if (invalid || collector == empty) {
            collector = new InteractionCollector(source, state, null);
            composer.updateRememberedValue(collector);
        }
        composer.endReplaceableGroup();
        Effects.launchedEffect(source, (Function2) collector, composer);
        // Closes the outer group opened at the top; every start call must stay paired with its end
        // call in this order.
        composer.endReplaceableGroup();
        return state;
    }

    public static UiModifier applyShadow(UiModifier modifier, float elevation, OutlineShape shape) {
        long color = ColorDefaults.shadowColor;
        Intrinsics.checkNotNullParameter(modifier, "$this$shadow");
        Intrinsics.checkNotNullParameter(shape, "shape");
        // Float.compare treats NaN as greater than 0, so NaN also adds the shadow layer; zero or
        // negative elevation returns the modifier unchanged.
        if (Float.compare(elevation, 0) > 0) {
            d2_2$a inspectorInfo = androidx.compose.ui.platform.d2_2.a_5;
            // Both colour arguments of ShadowLayerBlock receive the same ColorDefaults.shadowColor
            // value.
            modifier = androidx.compose.ui.platform.d2_2.a(modifier,
                    androidx.compose.ui.graphics.a_2.a(UiModifier.Companion.INSTANCE, new ShadowLayerBlock(elevation, shape, false, color, color)));
        }
        return modifier;
    }

    /**
     * Yields the current coroutine once, returning the suspended marker when the task's resumption
     * was handed elsewhere and Unit when the caller continues at once.
     */
    public static final Object suspendAndYield(ContinuationFrame frame) {
        ContextMap context = frame.getContext();
        JobChecks.ensureActive(context);
        ResumeTarget intercepted = androidx.compose.ui.platform.l2_2.i(frame);
        ResumableTask task;
        // Any other continuation, or null, leads straight to Unit without suspending.
        if (intercepted instanceof ResumableTask) {
            task = (ResumableTask) intercepted;
        } else {
            task = null;
        }
        SuspendMarkers suspended = SuspendMarkers.COROUTINE_SUSPENDED;
        Object result;
        if (task == null) {
            result = Unit.INSTANCE;
        } else {
            Dispatcher dispatcher = task.dispatcher;
            boolean needsDispatch = dispatcher.needsDispatch();
            int stillPending = 1;
            // When the dispatcher needs dispatch, the task is queued through dispatchYield and the
            // caller suspends. pendingState and resumeMode are set before the task is handed over.
            if (needsDispatch) {
                task.pendingState = Unit.INSTANCE;
                task.resumeMode = 1;
                dispatcher.dispatchYield(context, task);
                result = suspended;
            } else {
                // If dispatchYield leaves dispatcherWasUnconfined set on this marker, the yield is
                // handled on the thread's unconfined loop; otherwise the caller suspends.
                YieldMarker marker = new YieldMarker();
                ContextMap yieldContext = context.plus(marker);
                Unit unit = (Unit) (task.pendingState = Unit.INSTANCE);
                task.resumeMode = 1;
                dispatcher.dispatchYield(yieldContext, task);
                if (marker.dispatcherWasUnconfined) {
                    UnconfinedLoop loop = ThreadLoops.current();
                    ArrayQueue queue = loop.unconfinedQueue;
                    // An absent or empty unconfined queue leaves nothing to yield to, so the
                    // result is Unit.
                    if (queue != null ? !queue.isEmpty() : false) {
                        // If the loop is already running, the task joins its queue and the caller
                        // suspends. Otherwise this call runs the task and drains the queue itself.
                        if (loop.isUnconfinedLoopActive()) {
                            task.pendingState = unit;
                            task.resumeMode = 1;
                            loop.dispatchUnconfined(task);
                        } else {
                            // The use count is raised before running and lowered afterwards. This
                            // happens on success, after a handled failure, and when
                            // handleFatalException itself throws, so the count stays balanced.
                            loop.incrementUseCount(true);
                            try {
                                task.run();
                                // Drains the queued unconfined tasks
                                while (loop.processUnconfinedEvent()) {}
                            } catch (Throwable e) {
                                try {
                                    task.handleFatalException(e, null);
                                } catch (Throwable e2) {
                                    loop.decrementUseCount(true);
                                    throw e2;
                                }
                            }
                            loop.decrementUseCount(true);
                            stillPending = 0;
                        }
                    } else {
                        stillPending = 0;
                    }
                    if (stillPending == 0) {
                        result = Unit.INSTANCE;
                    } else {
                        result = suspended;
                    }
                } else {
                    result = suspended;
                }
            }
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * A null list writes nothing, not even a header. The other ...Item writers here that take an
     * object, including Long, behave the same way.
     */
    public static void writeStringListItem(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcel.writeStringList(list);
        finishItem(start, parcel);
    }

    /**
     * Converts through the target scale's timeUnit, passing the source scale's timeUnit as the
     * unit of value.
     */
    public static final long convertDuration(long value, DurationScale sourceUnit, DurationScale targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * Going through String.valueOf gives BigDecimal the float's short decimal form, so 0.1f is
     * scaled as 0.1 and not its longer binary value. FLOOR rounds toward negative infinity: with 2
     * digits, 2.789f floors to 2.78 and -2.781f to -2.79. String.format uses the default locale,
     * so the separator may be a comma. A NaN or infinite value makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public static final String formatFloatFloor(float value, int digits) {
        String formatted = String.format(androidx.activity.s_2.a("%.", digits, "f"),
                Arrays.copyOf(new Object[]{new BigDecimal(String.valueOf(value)).setScale(digits, RoundingMode.FLOOR)}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    /**
     * Writes the element count, then for each element either 0 for null or a nested parcelable
     * whose slot holds its byte length; nested elements are written with flags 0.
     */
    public static void writeParcelableListItem(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        finishItem(start, parcel);
    }

    /**
     * An existing plain file at the directory path is deleted so that mkdirs can create the
     * directory. The returned child File is only a path and is not created on disk.
     */
    public static File getOrCreateFile(String str, String str2) {
        File file = new File(str);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, str2);
    }

    /**
     * Null gives null. The local interface found by queryLocalInterface is returned as is when it
     * is an AdLoaderBuilderCreatorProxy; any other binder is wrapped in a new proxy.
     */
    @Override
    public Object zza(Object obj) {
        AdLoaderBuilderCreatorProxy creator;
        if (obj == null) {
            creator = null;
        } else {
            IInterface iInterface = ((IBinder) obj)
                    .queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            creator = iInterface instanceof AdLoaderBuilderCreatorProxy ? (AdLoaderBuilderCreatorProxy) iInterface
                    : new AdLoaderBuilderCreatorProxy((IBinder) obj);
        }
        return creator;
    }

    /**
     * A transform takes precedence. Otherwise null and CharSequence values are appended directly
     * (null as the text "null"), a Character as its char, and anything else through
     * String.valueOf.
     */
    public static final void appendElement(StringBuilder sb, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            ((Appendable) sb).append((CharSequence) transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) element);
        } else if (element instanceof Character) {
            ((Appendable) sb).append(((Character) element).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) String.valueOf(element));
        }
    }

    /**
     * Bounds are inclusive and may be equal, but a minimum above the maximum throws. Example: in
     * 0..10, 15 gives 10 and -3 gives 0. A NaN value fails both comparisons and is returned
     * unchanged.
     */
    public static final double coerceInDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        } else if (value < minimum) {
            return minimum;
        } else if (value > maximum) {
            return maximum;
        } else {
            return value;
        }
    }

    /**
     * Same inclusive clamp as coerceInDouble, for int values.
     */
    public static final int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        } else if (value < minimum) {
            return minimum;
        } else if (value > maximum) {
            return maximum;
        } else {
            return value;
        }
    }

    /**
     * Same inclusive clamp for long values.
     */
    public static final long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
        } else if (value < minimum) {
            return minimum;
        } else if (value > maximum) {
            return maximum;
        } else {
            return value;
        }
    }

    /**
     * Float version; as with doubles, a NaN value comes back unchanged.
     */
    public static final float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
        } else if (value < minimum) {
            return minimum;
        } else if (value > maximum) {
            return maximum;
        } else {
            return value;
        }
    }

    /**
     * Same directory preparation as getOrCreateFile; the child's name comes from c_2.b(str2,
     * ".temp").
     */
    public static File getOrCreateTempFile(String str, String str2) {
        File dir = new File(str);
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, com.applovin.impl.mediation.ads.c_2.b(str2, ".temp"));
    }

    /**
     * Skips the case where both arguments are the same throwable, which Throwable.addSuppressed
     * rejects with IllegalArgumentException.
     */
    public static final void addSuppressedException(Throwable e, Throwable exception) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (e != exception) {
            PlatformSupport.implementations.addSuppressed(e, exception);
        }
    }

    /**
     * Returns true at once when the write-storage permission is already granted (0 is the granted
     * result). Otherwise it starts the system request and returns false; the outcome arrives later
     * through the activity's permission-result callback under requestCode.
     */
    public static boolean requestStoragePermission(Activity activity, int requestCode) {
        if (ContextPermissions.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        ActivityPermissions.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
        return false;
    }

    /**
     * Reads the whole file into one array sized from file.length(), and copes with a file that
     * changes size while it is read.
     */
    public static final byte[] readFileBytes(File file) throws IOException {
        FileInputStream stream = new FileInputStream(file);
        byte[] bytes;
        try {
            long length = file.length();
            // Lengths above Integer.MAX_VALUE cannot be held in one int-indexed array, so they
            // fail before allocation.
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + "" + length + " bytes) to fit in memory.");
            }
            int size = (int) length;
            bytes = new byte[size];
            int bytesToRead = size;
            int offset = 0;
            // read may return fewer bytes than asked for; the loop stops when the array is full or
            // the stream ends.
            while (bytesToRead > 0) {
                int read = stream.read(bytes, offset, bytesToRead);
                if (read < 0) {
                    break;
                }
                bytesToRead -= read;
                offset += read;
            }
            // The file shrank: for example, a reported length of 10 with end of stream after 6
            // bytes gives a 6-byte copy.
            if (bytesToRead > 0) {
                bytes = Arrays.copyOf(bytes, offset);
                Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(this, newSize)");
            } else {
                // The file grew while reading; collect the rest
                int read = stream.read();
                if (read != -1) {
                    ExposedByteStream exposedByteStream = new ExposedByteStream();
                    exposedByteStream.write(read);
                    IoSupport.copyTo(stream, exposedByteStream);
                    int total = exposedByteStream.size() + size;
                    // A negative total means size plus the extra bytes overflowed int, so the data
                    // cannot fit in one array.
                    if (total < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] buffer = exposedByteStream.getBuffer();
                    bytes = Arrays.copyOf(bytes, total);
                    Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(this, newSize)");
                    CollectionUtils.copyInto(buffer, size, bytes, 0, exposedByteStream.size());
                }
            }
        } catch (Throwable e) {
            // On failure the stream is closed with the exception passed along and the exception
            // propagates; on success it is closed with null.
            try {
                throw e;
            } finally {
                CornerStyle.closeFinally(stream, e);
            }
        }
        CornerStyle.closeFinally(stream, null);
        return bytes;
    }

    /**
     * Fixed-size item: 0x40000 puts 4 in the upper 16 bits as the payload size, so no length slot
     * follows. true is written as 1 and false as 0.
     */
    public static void writeBooleanItem(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Requires a positive step and keeps the range's direction, so a range whose step is 0 or
     * negative gets -step. Example: a descending range with step -1 and a step of 3 gives step -3
     * over the same first and last.
     */
    public static final SteppedIntSpan withStep(IntSpan range, int step) {
        Intrinsics.checkNotNullParameter(range, "<this>");
        int positive = step > 0 ? 1 : 0;
        Integer boxedStep = step;
        Intrinsics.checkNotNullParameter(boxedStep, "step");
        if (positive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int signedStep = range.step <= 0 ? -step : step;
        return new SteppedIntSpan(range.first, range.last, signedStep);
    }

    public static final Pair createPair(Float f, Integer num) {
        return new Pair<>(f, num);
    }

    /**
     * end is exclusive, so untilRange(0, 5) covers 0 to 4. An end of Integer.MIN_VALUE would
     * overflow end - 1, so it returns IntSpan.EMPTY instead.
     */
    public static final IntSpan untilRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            IntSpan empty = IntSpan.EMPTY;
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, end - 1);
    }

    /**
     * 1 gives a CutCorner; 0 and every other value give a RoundedCorner.
     */
    public static CornerStyle createStrategy(int type) {
        CornerStyle strategy;
        if (type != 0) {
            if (type != 1) {
                strategy = new RoundedCorner();
                return strategy;
            } else {
                strategy = new CutCorner();
                return strategy;
            }
        } else {
            strategy = new RoundedCorner();
            return strategy;
        }
    }

    public static void writeByteArrayItem(Parcel parcel, int id, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcel.writeByteArray(bArr);
        finishItem(start, parcel);
    }

    public static void writeBinderItem(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcel.writeStrongBinder(binder);
        finishItem(start, parcel);
    }

    /**
     * 0x40000 is 4 in the upper 16 bits, marking a 4-byte payload with no length slot.
     */
    public static void writeIntItem(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    /**
     * 0x80000 is 8 in the upper 16 bits, the size of the long that follows.
     */
    public static void writeLongItem(Parcel parcel, int id, long value) {
        parcel.writeInt(id | 0x80000);
        parcel.writeLong(value);
    }

    /**
     * Same layout as writeLongItem once the value is known to be present.
     */
    public static void writeLongObjectItem(Parcel parcel, int id, Long value) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | 0x80000);
        parcel.writeLong(value);
    }

    public static void writeStringItem(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcel.writeString(value);
        finishItem(start, parcel);
    }

    public static void writeStringArrayItem(Parcel parcel, int id, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcel.writeStringArray(strArr);
        finishItem(start, parcel);
    }

    /**
     * Completes the task with obj when the status's d field is zero or below; otherwise fails it
     * with a b_2 built from the status.
     */
    public static void completeTask(Status status, Object obj, TaskCompletionSource taskCompletionSource) {
        if ((status.d <= 0 ? 1 : 0) != 0) {
            taskCompletionSource.setResult(obj);
            return;
        }
        taskCompletionSource.setException(new com.google.android.gms.common.api.b_2(status));
    }

    /**
     * Compares by identity with the x_2.h marker. That marker throws IllegalStateException, and
     * any other value is cast to QueueSegment, so a non-segment value throws ClassCastException.
     */
    public static final QueueSegment requireSegment(Object value) {
        if (value == androidx.activity.x_2.h) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (QueueSegment) value;
    }

    /**
     * The same identity test as requireSegment, returned as a boolean instead of throwing.
     */
    public static final boolean isClosedSegment(Object value) {
        return value == androidx.activity.x_2.h;
    }

    /**
     * Maps a response to the work held in its data.
     */
    @Override
    public Object apply(Object obj) {
        NorlaliaResponse response = (NorlaliaResponse) obj;
        Intrinsics.checkNotNullParameter(response, "");
        return response.data.getWork();
    }

    @Override
    public Object createEmptyList() {
        List flags = FlagRegistry.registeredFlags;
        return zzqc.zzd();
    }

    /**
     * TreeSet uses natural ordering, so elements added later must be mutually comparable.
     */
    @Override
    public Object createSet() {
        return new TreeSet<>();
    }

    @Override
    public void accept(Object obj) {
        // Each received work item is posted as a WorkUpdatedEvent on the default EventDispatcher.
        NorlaliaWork work = (NorlaliaWork) obj;
        Intrinsics.checkNotNullParameter(work, "");
        EventDispatcher.getDefault().post(new WorkUpdatedEvent(work));
    }

    /**
     * The parcelable writes itself straight into the payload, and finishItem then records how many
     * bytes that took.
     */
    public static void writeParcelableItem(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcelable.writeToParcel(parcel, flags);
        finishItem(start, parcel);
    }

    /** Writes the item header with a placeholder size and returns where the payload starts. */
    public static int writeItemHeader(int id, Parcel parcel) {
        // Example: at dataPosition 0 this writes the header at 0 and a 0 size at 4, then returns 8
        // as the payload start.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the payload size left open by writeItemHeader. */
    public static void finishItem(int start, Parcel parcel) {
        // Continuing the example, a payload ending at 28 makes this seek back to 4, write 20, and
        // return to 28 so later writes append.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a presence flag followed by the size-prefixed parcelable. */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int i) {
        // The 1 first written at flagPosition is overwritten with the payload's byte length, so a
        // parcelable that writes 12 bytes leaves 12 there. The list and array writers write 0 for
        // null elements.
        int flagPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int n = parcel.dataPosition();
        parcelable.writeToParcel(parcel, i);
        int n2 = parcel.dataPosition();
        parcel.setDataPosition(flagPosition);
        parcel.writeInt(n2 - n);
        parcel.setDataPosition(n2);
    }

    /**
     * Same layout as writeParcelableListItem, except each element is written with the caller's
     * flags.
     */
    public static void writeParcelableArrayItem(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }
        finishItem(start, parcel);
    }

    public static void writeBundleItem(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = writeItemHeader(id, parcel);
        parcel.writeBundle(bundle);
        finishItem(start, parcel);
    }
}
