/*
 * Static helpers for a composition runtime, ad SDK plumbing, text styling, color math, pointer
 * checks, file and network work, plus one instance type that implements five single-method
 * interfaces as small callbacks. Many values are packed into longs: offsets, corner radii, text
 * ranges and int offsets keep their first component in the high 32 bits and the second in the low
 * 32, and text units keep a type tag above the float bits. A slot table stores five ints per
 * group, addressed at group * 5, where slot 1 holds a 26-bit node count under flag bits, slot 3
 * the group size and slot 4 a data anchor. The composer helpers open and close replaceable groups
 * around remembered values, and every start must be matched by an end in the same order. Shared
 * state is the synchronized instant-app cache and a per-thread observer stack that withObservers
 * pushes and pops.
 */
package app.compose;

import adconfig.AdRuntime;
import adconfig.RuntimeSettings;

import addebug.DebugSettingClient;

import alpha.AlphaLevels;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.activity.u_2;
import androidx.appcompat.widget.s1_2;
import androidx.compose.ui.platform.d2_2;
import androidx.compose.ui.platform.d2_2$a;
import androidx.compose.ui.platform.l2_2;
import androidx.compose.ui.platform.s0_2;

import animation.ComplexValue;
import animation.Converters;
import animation.DecaySpec;
import animation.Vector1D;

import backdrop.NotificationSettingsState;

import cache.FileCache;

import collection.GrowableArray;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbzz;
import com.google.android.gms.internal.ads.zzcaa;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import drawing.DrawStyleSpec;
import drawing.FillStyle;

import errors.NoWhenBranchMatchedException;

import flows.BlockFlow;

import font.CollectorAdapter;
import font.FontFamilySpec;
import font.FontSynthesisValue;
import font.WorkThreadMenuContent;

import functional.Function;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import futures.PendingFuture;

import geometry.CornerRadiusValue;
import geometry.OffsetValue;
import geometry.SizeValue;

import graphics.ColorValue;
import graphics.PathImpl;
import graphics.ShadowSpec;
import graphics.ShapeSpec;
import graphics.Shapes;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ei.Intrinsics;

import keys.CacheKey;

import locale.LocaleListValue;
import locale.Locales;

import mapping.Mapper;

import material.ColorPalette;
import material.PaletteLocals;
import material.ToggleColors;

import app.ads.overlay.AdResourceHelper;

import messaging.MessengerRpc;

import modifier.MyDrawCard;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.api.NorlaliaResponse;
import net.garvalor.norlalia.common.model.application.PagingKey;

import node.NodeOwner;
import node.TreeNode;

import paths.RequestStrategy;

import platform.PlatformVersion;

import pointer.WorkThreadUpdatedEvent;

import pooling.ListenerHolder;
import pooling.PoolingListener;

import runtime.Anchor;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.DerivedValue;
import runtime.MutableValue;
import runtime.RuntimeFlags;
import runtime.SnapshotFlowBlock;
import runtime.SnapshotLocals;
import runtime.SnapshotValue;
import runtime.StructuralPolicy;
import runtime.ThreadValue;
import runtime.ValuePolicy;

import sdk.SdkContext;

import semantics.Task2;

import sequences.SequenceBuilder;

import shared.FlagRegistry;
import app.support.SharedUtilsKt;
import shared.Supplier;

import sizing.RatioElement;

import storage.AnimationTimelineFragment;

import text.ForegroundFallback;
import text.ParagraphDefaults;
import text.ParagraphStyleSet;
import text.PlatformParagraphStyle;
import text.PlatformSpanStyle;
import text.PlatformTextStyle;
import text.Range;
import text.SpanDefaults;
import text.SpanStyleSet;
import text.TextStyleSet;

import textattr.BaselineShiftValue;
import textattr.Decoration;
import textattr.ForegroundStyle;
import textattr.GeometricTransform;
import textattr.HyphensValue;
import textattr.Indent;
import textattr.LineBreakValue;
import textattr.LineHeightStyleSpec;
import textattr.MotionSpec;
import textattr.TextAlignValue;
import textattr.TextDirectionValue;

import app.brush.pattern.TextFormat;

import tnc.TncManager;

import tnclog.TncLog;

import tuples.PairValue;

import unit.Direction;
import unit.IntOffsetValue;
import unit.IntSizeValue;
import unit.TextUnitType;
import unit.TextUnitValue;

import views.DescendantsBlock;

import writers.CacheWriter;

public final class AppUtilsKt implements Supplier, Function, FileCache, Mapper, SuccessContinuation {
    /**
     * cachedContext and cachedInstantApp form the one-entry cache that isInstantApp reads and
     * refills under its class lock.
     */
    public static Context cachedContext;
    public static Boolean cachedInstantApp;
    /**
     * The three instances carry no per-instance fields, so the interface methods behave the same
     * on each of them.
     */
    public static final AppUtilsKt INSTANCE = new AppUtilsKt();
    public static final AppUtilsKt SHARED = new AppUtilsKt();
    public static final AppUtilsKt DEFAULT = new AppUtilsKt();
    public static final boolean[] FLAGS = new boolean[3];

    // Groups are stored as 5 ints each; slot 3 holds the group size.
    public static final void setGroupSize(int group, int[] groups, int size) {
        // runtimeCheck rejects a negative size before anything is written; for group 2 the size
        // lands at index 2 * 5 + 3 = 13.
        ComposerKt.runtimeCheck(size >= 0);
        groups[group * 5 + 3] = size;
    }

    public static final MyDrawCard withSemantics(MyDrawCard modifier, boolean mergeDescendants, Function1 properties) {
        // The merge flag and property block are wrapped into one Task2 element and chained onto
        // the modifier that was passed in.
        return modifier.then(new Task2(mergeDescendants, properties, d2_2.a_5));
    }

    // The low 26 bits of slot 1 hold the node count; the upper bits are flags.
    public static final void setNodeCount(int group, int[] groups, int count) {
        // The limit keeps the count inside the low 26 bits (0x3ffffff is 67108863), so it can
        // never spill into the flag bits above.
        ComposerKt.runtimeCheck(count >= 0 && count < 67108863);
        int index = group * 5 + 1;
        // OR-ing with the masked old word keeps the top six flag bits: an old word of 0x44000007
        // with a count of 9 becomes 0x44000009.
        groups[index] = count | groups[index] & 0xfc000000;
    }

    public static final void updateIfChanged(Composer composer, Object value, Function2 block) {
        // While inserting there is no earlier value to compare against, so the block always runs;
        // otherwise it runs only when the new value is not equal to the remembered one, and the
        // value is stored before apply is called.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static MyDrawCard withRatio(MyDrawCard modifier, float ratio) {
        d2_2$a inspectorInfo = d2_2.a_5;
        // The ratio goes into a RatioElement with a false flag and is chained onto the existing
        // modifier.
        return modifier.then(new RatioElement(ratio, false));
    }

    public static final BlockFlow snapshotFlowOf(Function0 producer) {
        // The producer is only wrapped here, with a null second argument, and handed to the
        // BlockFlow; it is not called by this method.
        SnapshotFlowBlock block = new SnapshotFlowBlock(producer, null);
        return new BlockFlow<>(block);
    }

    public static void logError(String message) {
        try {
            // Logging happens only when the SDK log settings exist and their c() call returns
            // true; the tag is the o() prefix, or empty when it is null, followed by "-log", and
            // any Exception is printed and swallowed so a failed log does not reach the caller.
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.e((prefix == null ? "" : prefix).concat("-log"), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String stringResource(int id, Composer composer) {
        // The lookup goes through resources(composer), so the Context is read from the composition
        // on every call.
        ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
        return resources(composer).getString(id);
    }

    public static void logInfo(String tag, String message) {
        try {
            // Same gate as the other log helpers, but the caller's tag follows "-log": prefix "ad"
            // and tag "Net" give the tag "ad-logNet".
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.i((prefix == null ? "" : prefix).concat("-log") + tag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String stringResource(int id, Object[] formatArgs, Composer composer) {
        ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
        // Arrays.copyOf hands getString a fresh copy of the arguments as its varargs array; a null
        // formatArgs throws before any resource is read.
        return resources(composer).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final MyDrawCard background(MyDrawCard modifier, long color, ShapeSpec shape) {
        // The packed color is wrapped in a ColorValue so the background element carries both the
        // color and the shape.
        ColorValue colorValue = new ColorValue(color);
        d2_2$a inspectorInfo = d2_2.a_5;
        return modifier.then(new NotificationSettingsState(colorValue, shape));
    }

    public static final void copyChars(String source, char[] destination, int destinationOffset, int startIndex, int endIndex) {
        // Delegates to String.getChars, so endIndex is exclusive and the destination needs room
        // for endIndex - startIndex chars from destinationOffset, otherwise
        // IndexOutOfBoundsException is thrown.
        source.getChars(startIndex, endIndex, destination, destinationOffset);
    }

    public static MyDrawCard background(MyDrawCard modifier, long color) {
        // Defaults the shape to Shapes.RECTANGLE.
        return background(modifier, color, Shapes.RECTANGLE);
    }

    public static final String formatOneDecimal(float value) {
        // decimals is always 1 here, so factor is 10 and the final branch always formats the float
        // with String.valueOf.
        int decimals = Math.max(1, 0);
        float factor = (float) Math.pow(10.0F, decimals);
        float scaled = value * factor;
        int truncated = (int) scaled;
        // Rounds half up by adding one when the dropped fraction is at least 0.5: 1.26 scales to
        // 12.6, truncates to 12, rounds to 13 and prints "1.3"; the int cast truncates toward
        // zero, so -1.26 gives -1.2.
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    public static void logInfo(String message) {
        try {
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.i((prefix == null ? "" : prefix).concat("-log"), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAdDebugLogging(Context context) {
        int ignored = zzbzz.zza;
        // Nothing happens unless the flag read through zzbdg.zza.zze() is true.
        if ((Boolean) zzbdg.zza.zze()) {
            int developmentSettings;
            try {
                // Reads the global development-settings switch with 0 as the default when unset; a
                // failed read is logged and ends the method without any update.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                zzcaa.zzk("Fail to determine debug setting.", e);
                return;
            }
            // The update starts only when developer settings are on and zzbzz.zzl() is false; the
            // returned future is handed to zzcaq.zza with a label instead of being awaited here.
            if (developmentSettings != 0 && !zzbzz.zzl()) {
                PendingFuture future = new DebugSettingClient(context).update();
                zzcaa.zzi("Updating ad debug logging enablement.");
                zzcaq.zza(future, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }

    public static void logWarning(String tag, String message) {
        try {
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.w((prefix == null ? "" : prefix).concat("-log") + tag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Null-safe equality: the same reference or two nulls give true, a null first argument
        // against a non-null second gives false, and otherwise first.equals(second) decides.
        boolean equal = true;
        if (first != second) {
            if (first != null) {
                if (!first.equals(second)) {
                    return false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public static boolean isModeActive() {
        RuntimeSettings settings = AdRuntime.INSTANCE.settings;
        // With no settings installed on AdRuntime the mode counts as inactive, and otherwise only
        // mode 1 counts.
        if (settings == null) {
            return false;
        }
        return settings.getMode() == 1;
    }

    public static final float decayTarget(DecaySpec spec, float velocity) {
        // The spec is vectorized with the float converter and asked for its target from a zero
        // start with the given velocity, so the result is measured from 0; the single component of
        // the returned vector is unwrapped.
        return ((Vector1D) spec.vectorize(Converters.FLOAT).targetValue(new Vector1D(0.0F), new Vector1D(velocity))).value;
    }

    // Notifies every release listener on the view and all of its descendants, last registered first.
    public static final void releasePoolingContainer(View view) {
        // Each view the sequence yields has its holder fetched through listenerHolder, which
        // attaches an empty holder to any view that lacked one, so calling this also leaves a
        // holder tag on those views.
        DescendantsBlock block = new DescendantsBlock(view, null);
        SequenceBuilder iterator = new SequenceBuilder<>();
        iterator.nextStep = l2_2.h(iterator, iterator, block);
        while (iterator.hasNext()) {
            ArrayList<PoolingListener> listeners = listenerHolder((View) iterator.next()).listeners;
            for (int index = u_2.z(listeners); -1 < index; index--) {
                listeners.get(index).onRelease();
            }
        }
    }

    public static final int ceilToInt(float value) {
        // Math.ceil rounds up before the conversion to int, so 2.1 gives 3 and -2.7 gives -2.
        return AdResourceHelper.roundToInt((float) Math.ceil(value));
    }

    public static final boolean isPressStart(WorkThreadUpdatedEvent change) {
        // True only on the change where the pressed flag goes from false to true; isPressEnd below
        // is the mirror case.
        return !change.previousPressed && change.pressed;
    }

    public static final boolean isPressEnd(WorkThreadUpdatedEvent change) {
        return change.previousPressed && !change.pressed;
    }

    public static void require(boolean condition, String message) {
        // Returns quietly when the condition holds and throws IllegalArgumentException carrying
        // the message otherwise.
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNonNegative(int value) {
        // Zero passes; only negative values throw, and the exception has no message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void requireNonNull(Object value, String message) {
        // Throws NullPointerException with the given message for a null value and does nothing
        // otherwise.
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    // Each bit of defaults asks for the matching color to come from the current palette.
    public static ToggleColors controlColors(long color, Composer composer, int defaults) {
        // The outer replaceable group opened here is closed just before the return, so the two
        // start/end pairs nest; an early return added between them would leave the composer
        // unbalanced.
        composer.startReplaceableGroup(1370708026);
        // Bit 1 replaces the caller's color with the palette's primary color; with the bit clear
        // the caller's value is used as given.
        if ((defaults & 1) != 0) {
            ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
            color = ((ColorPalette) composer.consume(PaletteLocals.PALETTE)).primary();
        }
        long disabledColor = 0L;
        long secondaryColor;
        // Bit 2 derives the secondary color from onSurface at 0.6 alpha; with it clear the
        // secondary color is 0, just as the disabled color stays 0 when bit 4 is clear.
        if ((defaults & 2) != 0) {
            ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
            secondaryColor = ColorValue.withAlpha(((ColorPalette) composer.consume(PaletteLocals.PALETTE)).onSurface(), 0.6F);
        } else {
            secondaryColor = 0L;
        }
        if ((defaults & 4) != 0) {
            ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
            disabledColor = ColorValue.withAlpha(((ColorPalette) composer.consume(PaletteLocals.PALETTE)).onSurface(), AlphaLevels.disabled(composer));
        }
        ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
        ColorValue primaryValue = new ColorValue(color);
        ColorValue secondaryValue = new ColorValue(secondaryColor);
        ColorValue disabledValue = new ColorValue(disabledColor);
        composer.startReplaceableGroup(1618982084);
        // Plain | instead of || makes all three changed calls run on every pass, whatever the
        // earlier ones return.
        boolean changed = composer.changed(primaryValue) | composer.changed(secondaryValue) | composer.changed(disabledValue);
        Object remembered = composer.rememberedValue();
        // A new ToggleColors is built only when a color changed or nothing was remembered yet, so
        // callers get the same object across passes with equal colors.
        if (changed || remembered == Composer.Empty.VALUE) {
            composer.updateRememberedValue(remembered = new ToggleColors(color, secondaryColor, disabledColor));
        }
        composer.endReplaceableGroup();
        ToggleColors colors = (ToggleColors) remembered;
        composer.endReplaceableGroup();
        return colors;
    }

    // Entries whose low word is set sort first; otherwise the high word is compared as a float.
    public static final int compareEntries(long first, long second) {
        boolean firstFlag = lowWordNonZero(first);
        if (firstFlag != lowWordNonZero(second)) {
            return firstFlag ? -1 : 1;
        }
        // With equal flags the float comparison decides: high words holding 1.5f and 2.0f give
        // signum(-0.5) = -1, and a NaN difference casts to 0, so it compares as equal.
        return (int) Math.signum(Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32)));
    }

    public static final ComplexValue complexSqrt(double value) {
        // A negative input yields a purely imaginary root: -4 gives (0, 2), while 9 gives (3, 0).
        return value < 0.0 ? new ComplexValue(0.0, Math.sqrt(Math.abs(value))) : new ComplexValue(Math.sqrt(value), 0.0);
    }

    public static final long coerceRange(long range, int maxLength) {
        int stability = Range.STABILITY;
        // Both ends are clamped into 0..maxLength; the original long comes back untouched when
        // nothing moved, otherwise a new range is packed, so start 5 and end 20 with maxLength 10
        // become 5..10.
        int start = (int) (range >> 32);
        int coercedStart = SharedUtilsKt.coerceIn(start, 0, maxLength);
        int coercedEnd = SharedUtilsKt.coerceIn(Range.end(range), 0, maxLength);
        if (coercedStart == start && coercedEnd == Range.end(range)) {
            return range;
        }
        return textRange(coercedStart, coercedEnd);
    }

    // Number of set bits in a 3-bit value.
    public static final int countOneBits(int bits) {
        // Starting at 2 lets the empty case cover 3, 5 and 6; every other value, including 7,
        // anything larger and any negative value, falls to the default of 3.
        int count = 2;
        switch (bits) {
            case 0:
                count = 0;
                break;
            case 1:
            case 2:
            case 4:
                count = 1;
                break;
            case 3:
            case 5:
            case 6:
                break;
            default:
                count = 3;
                break;
        }
        return count;
    }

    public static void logWarning(String message) {
        try {
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.w((prefix == null ? "" : prefix).concat("-log"), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Deletes all children of the directory, keeping the first failure and rethrowing it at the end.
    public static final void deleteRecursively(AnimationTimelineFragment fileSystem, RequestStrategy directory) {
        try {
            List<RequestStrategy> children;
            try {
                // A directory that cannot be listed because it is missing ends the call quietly
                // with nothing deleted.
                children = fileSystem.list(directory);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException firstError = null;
            for (RequestStrategy child : children) {
                try {
                    // Subdirectories are emptied through recursion first, so delete is called on
                    // each directory only after its children.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child);
                    }
                    fileSystem.delete(child);
                } catch (IOException e) {
                    // Later failures are dropped, but the loop continues, so as many children as
                    // possible are deleted before the first error is rethrown.
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable thrown) {
            // The outer catch routes every throwable through sneakyThrow, so the IOException
            // propagates unchanged even though the method declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    public static final DerivedValue derivedValueOf(Function0 calculation) {
        ThreadValue nesting = SnapshotLocals.NESTING;
        return new DerivedValue<>(calculation);
    }

    // Blends the two ARGB colors in linear light.
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Identical colors return at once, skipping the conversions and any drift that rounding
        // would introduce.
        if (startColor == endColor) {
            return startColor;
        }
        // Channels are unpacked by shift and mask, alpha from bits 24 to 31, red 16 to 23, green 8
        // to 15 and blue 0 to 7, each scaled into 0..1.
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        // Red, green and blue pass through toLinear before mixing and toSrgb after it, while alpha
        // is mixed as it is.
        float startRed = toLinear((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = toLinear((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = toLinear((startColor & 0xff) / 255.0F);
        float endRed = toLinear((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = toLinear((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = toLinear((endColor & 0xff) / 255.0F);
        // TextFormat.blend receives the end value, the start value, the fraction and the start
        // value again for each channel.
        float alpha = TextFormat.blend((endColor >> 24 & 0xff) / 255.0F, startAlpha, fraction, startAlpha);
        float red = TextFormat.blend(endRed, startRed, fraction, startRed);
        float green = TextFormat.blend(endGreen, startGreen, fraction, startGreen);
        float blue = TextFormat.blend(endBlue, startBlue, fraction, startBlue);
        float redComponent = toSrgb(red) * 255.0F;
        float greenComponent = toSrgb(green) * 255.0F;
        float blueComponent = toSrgb(blue) * 255.0F;
        // Each channel is rounded back to 0..255 and shifted into place; an alpha above 127 sets
        // the top bit, so the result is a negative int in the usual ARGB packing.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int colorBits = Math.round(redComponent) << 16 | alphaBits | Math.round(greenComponent) << 8;
        return Math.round(blueComponent) | colorBits;
    }

    public static String joinWithCommas(List list) {
        StringBuilder builder = new StringBuilder();
        // The empty prefix and suffix appends leave the output as just the joined items.
        builder.append((CharSequence) "");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object item = list.get(index);
            boolean appendAsText = true;
            // The comma goes before every item but the first, so a, b, c gives "a,b,c" and an
            // empty list gives "".
            if (++count > 1) {
                builder.append((CharSequence) ",");
            }
            // A null item keeps appendAsText true and is appended as a null CharSequence, which
            // StringBuilder writes as "null"; a Character is appended as a char and anything else
            // through String.valueOf.
            if (item != null) {
                appendAsText = item instanceof CharSequence;
            }
            if (appendAsText) {
                builder.append((CharSequence) item);
            } else if (item instanceof Character) {
                builder.append(((Character) item).charValue());
            } else {
                builder.append((CharSequence) String.valueOf(item));
            }
        }
        builder.append((CharSequence) "");
        return builder.toString();
    }

    // Bounds are left, top, right, bottom.
    public static final int minSide(int[] bounds) {
        // Width and height are right minus left and bottom minus top: bounds 10, 20, 110, 70 give
        // min(100, 50) = 50.
        return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1]);
    }

    public static final long cornerRadius(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        // x goes into the high 32 bits and y into the low 32 as raw float bits; masking y stops
        // sign extension, since a negative y's bit pattern would otherwise set every high bit and
        // wipe out x.
        long packed = Float.floatToIntBits(y) & 0xffffffffL | xBits << 32;
        int stability = CornerRadiusValue.STABILITY;
        return packed;
    }

    public static final ListenerHolder listenerHolder(View view) {
        // The holder is stored under a view tag, so it is created once per view and the same
        // instance is returned to later calls.
        ListenerHolder holder = (ListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (holder == null) {
            holder = new ListenerHolder();
            view.setTag(R.id.pooling_container_listener_holder_tag, holder);
        }
        return holder;
    }

    public static float toLinear(float component) {
        // Standard sRGB decoding: values at or below 0.04045 use the linear segment, and 0.5 maps
        // to about 0.214.
        return component <= 0.04045F ? component / 12.92F : (float) Math.pow((component + 0.055F) / 1.055F, 2.4000000953674316);
    }

    public static final long spUnits(double value) {
        // The unit tag 1L << 32 sits above the float bits; this overload narrows the double to
        // float before packing, and the int overload converts its argument to float the same way.
        return packUnit(4294967296L, (float) value);
    }

    public static final long intOffset(int x, int y) {
        int stability = IntOffsetValue.STABILITY;
        // x lands in the high word and y in the low word; masking y means intOffset(1, -1) packs
        // to 0x00000001FFFFFFFF rather than -1.
        return y & 0xffffffffL | (long) x << 32;
    }

    public static final long spUnits(int value) {
        return packUnit(4294967296L, value);
    }

    public static float toSrgb(float component) {
        // Inverse of toLinear: standard sRGB encoding, so 0.214 maps back to about 0.5.
        return component <= 0.0031308F ? component * 12.92F
                : (float) (Math.pow(component, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    public static final boolean hasSpan(Spanned spanned, Class type) {
        // Starting at -1 lets a span beginning at offset 0 count; nextSpanTransition returns the
        // limit when no span of the type begins or ends, so any other result means one exists.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    public static final long offset(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        long packed = Float.floatToIntBits(y) & 0xffffffffL | xBits << 32;
        int stability = OffsetValue.STABILITY;
        return packed;
    }

    // Inverts a 4x4 matrix into other; returns false when it is singular.
    public static final boolean invertMatrix(float[] matrix, float[] other) {
        // All sixteen inputs are copied to locals before any output is written, so matrix and
        // other may be the same array.
        float m00 = matrix[0];
        float m01 = matrix[1];
        float m02 = matrix[2];
        float m03 = matrix[3];
        float m10 = matrix[4];
        float m11 = matrix[5];
        float m12 = matrix[6];
        float m13 = matrix[7];
        float m20 = matrix[8];
        float m21 = matrix[9];
        float m22 = matrix[10];
        float m23 = matrix[11];
        float m30 = matrix[12];
        float m31 = matrix[13];
        float m32 = matrix[14];
        float m33 = matrix[15];
        // b00 to b11 are 2x2 minors taken from the first two and the last two groups of four
        // entries, and det combines them by Laplace expansion across those pairs.
        float b00 = m00 * m11 - m01 * m10;
        float b01 = m00 * m12 - m02 * m10;
        float b02 = m00 * m13 - m03 * m10;
        float b03 = m01 * m12 - m02 * m11;
        float b04 = m01 * m13 - m03 * m11;
        float b05 = m02 * m13 - m03 * m12;
        float b06 = m20 * m31 - m21 * m30;
        float b07 = m20 * m32 - m22 * m30;
        float b08 = m20 * m33 - m23 * m30;
        float b09 = m21 * m32 - m22 * m31;
        float b10 = m21 * m33 - m23 * m31;
        float b11 = m22 * m33 - m23 * m32;
        float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);
        // Only an exact zero determinant is rejected, and other is left untouched in that case;
        // near-singular matrices still invert with very large entries.
        if (det == 0.0F) {
            return false;
        }
        // The reciprocal is computed once and each output is a cofactor sum scaled by it.
        float invDet = 1.0F / det;
        other[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
        other[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
        other[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
        other[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;
        float negM10 = -m10;
        other[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
        other[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
        float negM30 = -m30;
        other[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
        other[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;
        other[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
        other[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
        other[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
        other[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;
        other[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
        other[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
        other[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
        other[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;
        return true;
    }

    public static final PathImpl newPath() {
        return new PathImpl(0);
    }

    public static final boolean isFinite(long offset) {
        // x is checked first and y is only read when x is finite; NaN or infinity in either half
        // gives false.
        float x = OffsetValue.x(offset);
        boolean infinite = Float.isInfinite(x);
        if (!infinite && !Float.isNaN(x)) {
            float y = OffsetValue.y(offset);
            if (!Float.isInfinite(y) && !Float.isNaN(y)) {
                return true;
            }
        }
        return false;
    }

    public static final long textRange(int start, int end) {
        // Both checks run before packing, so a negative start or end never reaches the long; start
        // above end is accepted, and textRange(2, 5) packs to 0x0000000200000005.
        if (start < 0) {
            String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message);
        }
        if (end < 0) {
            String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message);
        }
        int stability = Range.STABILITY;
        return end & 0xffffffffL | (long) start << 32;
    }

    public static final boolean lowWordNonZero(long value) {
        // Casting to int keeps only the low 32 bits, so 0x100000000 gives false while 0x1 gives
        // true.
        return (int) (value & 0xffffffffL) != 0;
    }

    public static Context getContext() {
        AdRuntime runtime = AdRuntime.INSTANCE;
        // Returns null until AdRuntime has settings, so callers must handle a null Context.
        if (runtime.settings == null) {
            return null;
        }
        return runtime.settings.getContext();
    }

    // The result is cached for the last application context seen.
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context lastContext = cachedContext;
        if (lastContext != null) {
            Boolean lastResult = cachedInstantApp;
            // A hit needs both a stored result and the very same application context object; a
            // different context recomputes and replaces the cached pair.
            if (lastResult != null && lastContext == applicationContext) {
                return lastResult;
            }
        }
        // Clearing the result first means that if the lookup below throws, the cache holds no
        // answer and the next call tries again.
        cachedInstantApp = null;
        // Newer platforms answer through PackageManager.isInstantApp; older ones probe for the
        // runtime class through the caller's class loader, and a found class means true.
        if (PlatformVersion.isInstantAppApiAvailable()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        // The context is recorded only after a result has been set, so the pair is always written
        // together.
        cachedContext = applicationContext;
        return cachedInstantApp;
    }

    public static void saveTncConfig(int configId, Context context, String data) {
        try {
            Map map = new LinkedHashMap<>();
            // The data goes into a one-entry map keyed "tnc_config" plus the id, so id 3 gives
            // "tnc_config3".
            map.put("tnc_config" + configId, data);
            TncLog.debug("MultiProcessFileUtils", "saveData = " + data);
            TncManager.getInstance().getClass();
            // Nothing is saved when the config has no store, and any exception from the lookup or
            // the save is swallowed, so callers get no signal of failure.
            if (TncManager.getConfig(configId).store != null) {
                TncManager.getInstance().getClass();
                TncManager.getConfig(configId).store.save(context, map);
            }
        } catch (Exception e) {}
    }

    public static final boolean isOutOfBounds(WorkThreadUpdatedEvent change, long size) {
        long position = change.position;
        float x = OffsetValue.x(position);
        float y = OffsetValue.y(position);
        int height = IntSizeValue.height(size);
        // size holds the width in the high 32 bits and the height in the low; the comparisons are
        // inclusive, so for a 100 by 50 size a position of exactly (100, 50) is inside while x =
        // 100.5 is outside.
        return x < 0.0F || x > (int) (size >> 32) || y < 0.0F || y > height;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored; runtime exceptions from close still propagate while checked
        // ones are dropped.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {}
        }
    }

    // For pointer type 1 the bounds are widened by the given padding.
    public static final boolean isOutOfBounds(WorkThreadUpdatedEvent change, long size, long padding) {
        // Every other pointer type falls back to the unpadded check.
        if (change.type != 1) {
            return isOutOfBounds(change, size);
        }
        long position = change.position;
        float x = OffsetValue.x(position);
        float y = OffsetValue.y(position);
        // The padding extends each side outward: with a padding width of 10 and a size width of
        // 100, x from -10 to 110 counts as inside.
        float minX = -SizeValue.width(padding);
        float maxX = SizeValue.width(padding) + (int) (size >> 32);
        float minY = -SizeValue.height(padding);
        float height = IntSizeValue.height(size);
        float maxY = SizeValue.height(padding) + height;
        return x < minX || x > maxX || y < minY || y > maxY;
    }

    public static void logDebug(String message) {
        try {
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.d((prefix == null ? "" : prefix).concat("-log"), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final boolean isSpecified(long offset) {
        int stability = OffsetValue.STABILITY;
        // Compares the whole packed long with the UNSPECIFIED sentinel, so only that exact bit
        // pattern counts as unspecified.
        return offset != OffsetValue.UNSPECIFIED;
    }

    public static void logDebug(String tag, String message) {
        try {
            com.bytedance.sdk.openadsdk.d.p.k_2 settings = SdkContext.getInstance().logSettings;
            if (settings != null && settings.c()) {
                String prefix = settings.o();
                Log.d((prefix == null ? "" : prefix).concat("-log") + tag, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final boolean isUnspecified(long unitValue) {
        TextUnitType[] types = TextUnitValue.TYPES;
        // Bits 32 to 39 hold the unit type; when they are all zero the value is unspecified
        // whatever float sits in the low word, while spUnits values have bit 32 set and so count
        // as specified.
        return (unitValue & 0xff00000000L) == 0L;
    }

    public static boolean isFullscreenTypeInActiveMode(String adType) {
        // TextUtils.equals handles null, so a null ad type simply does not match; with the mode
        // inactive the type is not examined at all.
        return isModeActive() && (TextUtils.equals(adType, "fullscreen_interstitial_ad") || TextUtils.equals(adType, "rewarded_video"));
    }

    public static final SnapshotValue mutableValueOf(Object value, ValuePolicy policy) {
        int level = RuntimeFlags.LEVEL;
        // The policy is passed straight into SnapshotValue; the one-argument overload supplies
        // StructuralPolicy.INSTANCE.
        return new SnapshotValue<>(value, policy);
    }

    public static byte[] postBytes(String address, byte[] body) {
        // Returns the whole response body for an HTTP 200 and null otherwise; every failure,
        // including an address that cannot be parsed and so leaves url null, is swallowed and
        // yields null.
        byte[] result = null;
        URL url = null;
        try {
            url = new URL(address);
        } catch (Throwable e) {}
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            "https".equals(url.getProtocol().toLowerCase());
            // The body is sent raw with an octet-stream content type, allowing 10 seconds to
            // connect and 5 seconds for each read.
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            outputStream = connection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
            // Any status other than 200 falls through to the null return without reading a body.
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    // Reads in 1024-byte chunks until read returns -1; returning from inside the
                    // try still runs the finally block, so the streams and the connection are
                    // closed on success as well.
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        return stream.toByteArray();
                    }
                    stream.write(buffer, 0, read);
                }
            }
        } catch (Throwable e) {
        } finally {
            try {
                // Both streams are closed quietly and the connection is disconnected; any error
                // during cleanup is dropped.
                closeQuietly(outputStream);
                closeQuietly(inputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable e) {}
        }
        return result;
    }

    public static SnapshotValue mutableValueOf(Object value) {
        return mutableValueOf(value, StructuralPolicy.INSTANCE);
    }

    public static final boolean containsMark(int[] groups, int group) {
        // Bit 26 of slot 1, the first bit above the 26-bit node count.
        return (groups[group * 5 + 1] & 0x4000000) != 0;
    }

    public static final void withObservers(Function1 start, Function1 done, Function0 block) {
        ThreadValue nesting = SnapshotLocals.NESTING;
        ThreadValue observersLocal = SnapshotLocals.OBSERVERS;
        GrowableArray observers = (GrowableArray) observersLocal.get();
        if (observers == null) {
            // The per-thread stack is created lazily on first use with room for 16 pairs.
            observers = new GrowableArray<>(new PairValue[16]);
            observersLocal.set(observers);
        }
        PairValue entry = new PairValue<>(start, done);
        try {
            // The pair is pushed before the block runs and the last entry is removed in finally,
            // so the stack stays balanced if the block throws and nested calls unwind in order.
            observers.add(entry);
            block.invoke();
        } finally {
            observers.removeAt(observers.size - 1);
        }
    }

    public static final int groupSize(int[] groups, int group) {
        // Reads slot 3 of the group's five-int record, the value setGroupSize writes.
        return groups[group * 5 + 3];
    }

    // Uses the hint of the nearest enclosing hint-providing layout.
    public static void fillHintText(View view, EditorInfo info, InputConnection connection) {
        // Only acts when an input connection exists and no hint is set, so an existing hint is
        // never overwritten; it walks up while the parent is a View, takes the hint from the first
        // s1_2 ancestor, and leaves the hint null if none is found.
        if (connection != null && info.hintText == null) {
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof s1_2) {
                    info.hintText = ((s1_2) parent).a();
                    return;
                }
            }
            return;
        }
    }

    public static final boolean hasAux(int[] groups, int group) {
        // Bit 28 of slot 1, one of the four bits slotAnchor counts.
        return (groups[group * 5 + 1] & 0x10000000) != 0;
    }

    public static final long packUnit(long unitType, float value) {
        // The unit type is OR-ed in unmasked, so it must use only bits above 31, while the float
        // bits are masked to the low word so a negative value cannot sign-extend into the type.
        long packed = unitType | Float.floatToIntBits(value) & 0xffffffffL;
        TextUnitType[] types = TextUnitValue.TYPES;
        return packed;
    }

    // True when the two sets share at least one element; iterates the smaller one.
    public static final boolean intersects(Set first, Set second) {
        // Scanning the smaller set bounds the loop by its size, and equal sizes scan second; an
        // empty scanned set returns false at once, and the scan stops at the first element the
        // other set contains.
        if (first.size() < second.size()) {
            Iterable items = (Iterable) first;
            if (items instanceof Collection && ((Collection) items).isEmpty()) {
                return false;
            }
            Iterator iterator = items.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!second.contains(iterator.next()));
        } else {
            Iterable items = (Iterable) second;
            if (items instanceof Collection && ((Collection) items).isEmpty()) {
                return false;
            }
            Iterator iterator = items.iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!first.contains(iterator.next()));
        }
        return true;
    }

    public static final long positionChange(WorkThreadUpdatedEvent change, boolean ignoreConsumed) {
        long previousPosition = change.previousPosition;
        // The delta is the current position minus the previous one; a consumed change reports ZERO
        // unless ignoreConsumed asks for the raw motion.
        long delta = OffsetValue.minus(change.position, previousPosition);
        if (!ignoreConsumed && change.isConsumed()) {
            int stability = OffsetValue.STABILITY;
            delta = OffsetValue.ZERO;
        }
        return delta;
    }

    public static final boolean isNode(int[] groups, int group) {
        // Bit 30 of slot 1.
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public static final MutableValue rememberUpdated(Object value, Composer composer) {
        composer.startReplaceableGroup(-1058319986);
        ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
        composer.startReplaceableGroup(-492369756);
        // The state object is created on the first pass only, and the same object is returned on
        // later passes.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty.VALUE) {
            remembered = mutableValueOf(value);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        MutableValue state = (MutableValue) remembered;
        // Writing the value on every pass means code holding this state always reads the latest
        // argument, not the one from the first pass.
        state.setValue(value);
        composer.endReplaceableGroup();
        return state;
    }

    // Returns the found index, or the insertion point when the location is absent.
    public static final int searchIndex(ArrayList anchors, int location, int effectiveSize) {
        int index = binarySearch(anchors, location, effectiveSize);
        // binarySearch encodes a miss as -(insertion point + 1), and this undoes it: -3 becomes 2.
        if (index < 0) {
            index++;
            index = -index;
        }
        return index;
    }

    public static final NodeOwner requireOwner(TreeNode node) {
        NodeOwner owner = node.owner;
        // A detached node throws IllegalStateException instead of yielding a null owner.
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }

    public static final int nodeCount(int[] groups, int group) {
        // The low 26 bits of slot 1, the count that setNodeCount stores under the flag bits.
        return groups[group * 5 + 1] & 0x3ffffff;
    }

    // Fills every unset attribute of the style with its default value.
    public static final TextStyleSet resolveDefaults(TextStyleSet style, Direction direction) {
        Object defaultStyle = TextStyleSet.DEFAULT;
        int spanStability = SpanDefaults.STABILITY;
        SpanStyleSet spanStyle = style.spanStyle;
        ForegroundFallback fallback = ForegroundFallback.INSTANCE;
        // Each span attribute is kept when set or replaced by a fixed default: an unspecified font
        // size or letter spacing uses SpanDefaults, a missing font style becomes 0, synthesis 1,
        // baseline shift 0 and font features "".
        ForegroundStyle foreground = spanStyle.foreground.orElse(fallback);
        long fontSize = spanStyle.fontSize;
        long resolvedFontSize = isUnspecified(fontSize) ? SpanDefaults.FONT_SIZE : fontSize;
        CollectorAdapter fontWeight = spanStyle.fontWeight;
        CollectorAdapter resolvedFontWeight = fontWeight == null ? CollectorAdapter.NORMAL : fontWeight;
        WorkThreadMenuContent fontStyle = spanStyle.fontStyle;
        int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
        WorkThreadMenuContent resolvedFontStyle = new WorkThreadMenuContent(fontStyleValue);
        FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
        int synthesisValue = fontSynthesis != null ? fontSynthesis.value : 1;
        FontSynthesisValue resolvedFontSynthesis = new FontSynthesisValue(synthesisValue);
        FontFamilySpec fontFamily = spanStyle.fontFamily;
        FontFamilySpec resolvedFontFamily = fontFamily == null ? FontFamilySpec.DEFAULT : fontFamily;
        String fontFeatures = spanStyle.fontFeatures;
        String resolvedFontFeatures = fontFeatures == null ? "" : fontFeatures;
        long letterSpacing = spanStyle.letterSpacing;
        long resolvedLetterSpacing = isUnspecified(letterSpacing) ? SpanDefaults.LETTER_SPACING : letterSpacing;
        BaselineShiftValue baselineShift = spanStyle.baselineShift;
        float shift = baselineShift != null ? baselineShift.multiplier : 0.0F;
        BaselineShiftValue resolvedBaselineShift = new BaselineShiftValue(shift);
        GeometricTransform transform = spanStyle.geometricTransform;
        GeometricTransform resolvedTransform = transform == null ? GeometricTransform.NONE : transform;
        LocaleListValue locales = spanStyle.locales;
        // Missing locales come from Locales.PROVIDER.current(), the one span default here that
        // depends on state outside the style.
        LocaleListValue resolvedLocales = locales == null ? Locales.PROVIDER.current() : locales;
        long unspecifiedColor = ColorValue.UNSPECIFIED;
        long backgroundColor = spanStyle.background;
        long resolvedBackground = backgroundColor == unspecifiedColor ? SpanDefaults.BACKGROUND : backgroundColor;
        Decoration decoration = spanStyle.decoration;
        Decoration resolvedDecoration = decoration == null ? Decoration.NONE : decoration;
        ShadowSpec shadow = spanStyle.shadow;
        ShadowSpec resolvedShadow = shadow == null ? ShadowSpec.NONE : shadow;
        // The platform span style is copied through as is, with no default substituted.
        PlatformSpanStyle platformSpanStyle = spanStyle.platformStyle;
        DrawStyleSpec drawStyle = spanStyle.drawStyle;
        DrawStyleSpec resolvedDrawStyle = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
        SpanStyleSet resolvedSpanStyle = new SpanStyleSet(foreground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle,
                resolvedFontSynthesis, resolvedFontFamily, resolvedFontFeatures, resolvedLetterSpacing, resolvedBaselineShift,
                resolvedTransform, resolvedLocales, resolvedBackground, resolvedDecoration, resolvedShadow, platformSpanStyle,
                resolvedDrawStyle);
        int paragraphStability = ParagraphDefaults.STABILITY;
        ParagraphStyleSet paragraphStyle = style.paragraphStyle;
        int textAlign = paragraphStyle.textAlign;
        // textAlign, lineBreak and hyphens are wrapped as given with no default, and
        // lineHeightStyle and the platform paragraph style pass through even when null; only
        // direction, line height, indent and motion get defaults.
        TextAlignValue resolvedTextAlign = new TextAlignValue(textAlign);
        TextDirectionValue textDirection = paragraphStyle.textDirection;
        int directionValue;
        // Direction 3 and an unset direction are resolved from the layout direction.
        if (textDirection != null && textDirection.value == 3) {
            // For value 3, layout ordinal 0 gives 4 and ordinal 1 gives 5; for an unset direction
            // ordinal 0 keeps 1 and ordinal 1 gives 2; any other set value is kept; an ordinal
            // past 1 throws NoWhenBranchMatchedException.
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                directionValue = 5;
            } else {
                directionValue = 4;
            }
        } else {
            directionValue = 1;
            if (textDirection == null) {
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    directionValue = 2;
                }
            } else {
                directionValue = textDirection.value;
            }
        }
        TextDirectionValue resolvedTextDirection = new TextDirectionValue(directionValue);
        long lineHeight = paragraphStyle.lineHeight;
        long resolvedLineHeight = isUnspecified(lineHeight) ? ParagraphDefaults.LINE_HEIGHT : lineHeight;
        Indent textIndent = paragraphStyle.textIndent;
        Indent resolvedTextIndent = textIndent == null ? Indent.NONE : textIndent;
        PlatformParagraphStyle platformParagraphStyle = paragraphStyle.platformStyle;
        LineHeightStyleSpec lineHeightStyle = paragraphStyle.lineHeightStyle;
        int lineBreak = paragraphStyle.lineBreak;
        LineBreakValue resolvedLineBreak = new LineBreakValue(lineBreak);
        int hyphens = paragraphStyle.hyphens;
        HyphensValue resolvedHyphens = new HyphensValue(hyphens);
        MotionSpec textMotion = paragraphStyle.textMotion;
        MotionSpec resolvedTextMotion = textMotion == null ? MotionSpec.STATIC : textMotion;
        ParagraphStyleSet resolvedParagraphStyle = new ParagraphStyleSet(resolvedTextAlign, resolvedTextDirection,
                resolvedLineHeight, resolvedTextIndent, platformParagraphStyle, lineHeightStyle, resolvedLineBreak,
                resolvedHyphens, resolvedTextMotion);
        PlatformTextStyle platformStyle = style.platformStyle;
        return new TextStyleSet(resolvedSpanStyle, resolvedParagraphStyle, platformStyle);
    }

    // The upper four flag bits of slot 1 count the slots that precede the group's data.
    public static final int slotAnchor(int[] groups, int group) {
        int base = group * 5;
        int dataAnchor = groups[base + 4];
        // With bits 28 and 30 set, the shift yields 5, countOneBits gives 2, and the result is the
        // data anchor in slot 4 plus 2; when bit 31 is clear the shifted value stays within 0 to
        // 7.
        return countOneBits(groups[base + 1] >> 28) + dataAnchor;
    }

    public static final Resources resources(Composer composer) {
        ComposerKt.TraceInfo traceInfo = ComposerKt.TRACE_INFO;
        // The first consumed value is discarded; the Context is read from the second local and its
        // Resources are returned.
        composer.consume(s0_2.a_5);
        return ((Context) composer.consume(s0_2.b_4)).getResources();
    }

    // Maps each child of the node into target, then drops entries past the child count.
    public static final void syncChildren(TreeNode node, GrowableArray target, Function1 mapper) {
        GrowableArray children = node.childVector();
        int count = children.size;
        if (count > 0) {
            Object[] items = children.content;
            int index = 0;
            do {
                TreeNode child = (TreeNode) items[index];
                // Positions already in target are overwritten and missing ones appended: 3
                // children into a 5-item target overwrite items 0 to 2, while into a 1-item target
                // they overwrite item 0 and append two more.
                if (target.size <= index) {
                    target.add(mapper.invoke(child));
                } else {
                    Object mapped = mapper.invoke(child);
                    Object[] targetItems = target.content;
                    Object previous = targetItems[index];
                    targetItems[index] = mapped;
                }
            } while (++index < count);
        }
        // Trims target from the child-list size to its end, dropping leftovers such as items 3 and
        // 4 in the 5-item case.
        target.removeRange(node.childList().size(), target.size);
    }

    // Negative anchor locations are counted from the end of the table.
    public static final int binarySearch(ArrayList anchors, int location, int effectiveSize) {
        // anchors must be sorted by effective location for the halving to find the right index.
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1, and the unsigned shift
            // keeps mid correct even if the sum overflows.
            int mid = low + high >>> 1;
            int anchorLocation = ((Anchor) anchors.get(mid)).location;
            if (anchorLocation < 0) {
                // A negative location counts back from effectiveSize: with effectiveSize 100, a
                // stored -5 compares as 95.
                anchorLocation += effectiveSize;
            }
            int comparison = Intrinsics.compare(anchorLocation, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // A miss returns -(low + 1), so an absent location that belongs at index 2 yields -3.
        low++;
        return -low;
    }

    @Override
    public File get(CacheKey key) {
        // Always reports a miss, and put below discards its writer, so this instance stores
        // nothing.
        return null;
    }

    @Override
    public Object apply(Object value) {
        // value must be the response type or the cast throws ClassCastException; the result pairs
        // the works list with a PagingKey built from the next URL.
        NorlaliaResponse response = (NorlaliaResponse) value;
        List works = response.data.getWorks();
        PagingKey key = new PagingKey(response.data.getNextUrl());
        return new PairValue<>(works, key);
    }

    @Override
    public void put(CacheKey key, CacheWriter writer) {}

    @Override
    public Object create() {
        // Each call returns a new, empty ArrayDeque.
        return new ArrayDeque<>();
    }

    @Override
    public Task then(Object value) {
        // A bundle carrying the "google.messenger" key resolves to null; any other bundle, or null
        // itself, resolves unchanged as an already completed task.
        BaseBundle bundle = (Bundle) value;
        int level = MessengerRpc.LEVEL;
        return bundle != null && bundle.containsKey("google.messenger") ? Tasks.forResult(null)
                : Tasks.forResult(bundle);
    }

    @Override
    public Object get() {
        List entries = FlagRegistry.ENTRIES;
        // Returns zzoj.zzc() directly.
        return zzoj.zzc();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked and absent at runtime, so the original
        // throwable is thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the statement type-checks.
        throw (T) thrown;
    }
}
