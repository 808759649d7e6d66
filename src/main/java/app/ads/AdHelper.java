/*
 * Gathers unrelated static helpers with a small instance that serves as both value provider and
 * mapper. The statics pack two ints or a rounded size into one long, reject a scroll measurement
 * whose main-axis maximum is Integer.MAX_VALUE, insert a script element into HTML at the first
 * anchor that matches, and open an ad overlay either through an intent launcher or by starting the
 * ads activity. An instance holds only its constructor's kind, which picks the factory provide()
 * calls, while apply() returns the zzc() result of its argument.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzdeq;
import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzqs;
import com.google.android.gms.internal.measurement.zzqy;
import com.google.android.gms.internal.play_billing.zzhe;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AdHelper implements ValueProvider, transform.Mapper {
    public final int kind;

    // Packs a into the high 32 bits and b into the low 32 bits.
    public static final long packInts(int a, int b) {
        long value = a;
        value = value << 32;
        // Masking b stops sign extension from filling the high half: for a = 1 and b = -1 the
        // result is 0x00000001FFFFFFFF, whereas without the mask the OR would give -1 and a would
        // be lost.
        value |= (long)b & 0xffffffffL;
        return value;
    }

    /**
     * Throws IllegalStateException when the maximum along the scroll axis equals
     * Integer.MAX_VALUE, the value this check treats as an infinite constraint. Vertical checks
     * max height, and every other axis value checks max width.
     */
    public static final void checkInfiniteConstraints(long constraints, layout.ScrollAxis orientation) {
        if (orientation == layout.ScrollAxis.Vertical) {
            if (unit.ConstraintBits.maxHeight(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException(
                    "Vertically scrollable component was measured with an infinity " +
                        "maximum height constraints, which is disallowed. One of the common reasons " +
                        "is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). " +
                        "If you want to add a header before the list of items please add a header " +
                        "as a separate item() before the main items() inside the LazyColumn scope. " +
                        "There are could be other reasons for this to happen: your ComposeView was " +
                        "added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(" +
                        "unbounded = true) or wrote a custom layout. Please try to remove the source " +
                        "of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else {
            if (unit.ConstraintBits.maxWidth(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException(
                    "Horizontally scrollable component was measured with an infinity " +
                        "maximum width constraints, which is disallowed. One of the common reasons " +
                        "is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). " +
                        "If you want to add a header before the list of items please add a header " +
                        "as a separate item() before the main items() inside the LazyRow scope. " +
                        "There are could be other reasons for this to happen: your ComposeView was " +
                        "added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(" +
                        "unbounded = true) or wrote a custom layout. Please try to remove the source " +
                        "of infinite constraints in the hierarchy above the scrolling container.");
            }
        }
    }

    /**
     * Tries the anchor patterns in a fixed order, htmlStart, headStart, htmlEnd, headEnd,
     * bodyStart, bodyEnd, tailStart, each through injectBefore or injectAfter. The || chain stops
     * at the first helper that returns true, and the builder's text is returned; if none does, the
     * script element is simply prefixed to the input.
     */
    public static String injectScript(String script, String htmlText) {
        Pattern headStart = html.HtmlPatterns.headStart;
        String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
        String str;
        Checks.checkNotEmpty(htmlText, "HTML is null or empty");
        ArrayList<int[]> arrayList = new ArrayList<int[]>();
        int length = htmlText.length();
        int searchFrom = 0;
        // Collects [start, end] pairs for each comment, where end is the index of the closing
        // marker, not past it, and an unclosed comment runs to the text length. For
        // "a<!--x-->b<!--y" the pairs are [1,6] and [10,15], and every anchor helper receives
        // them.
        while (searchFrom < length) {
            int start = htmlText.indexOf("<!--", searchFrom);
            if (start >= 0) {
                int end = htmlText.indexOf("-->", start);
                if (end >= 0) {
                    arrayList.add(new int[]{start, end});
                    // Moving the search past the closing marker stops the loop from finding the
                    // same start again.
                    searchFrom = end + "-->".length();
                } else {
                    arrayList.add(new int[]{start, length});
                    searchFrom = length;
                }
            } else {
                searchFrom = length;
            }
        }
        int[][] array = arrayList.toArray((int[][])Array.newInstance(Integer.TYPE, 0, 2));
        int htmlLength = htmlText.length();
        int capacity = htmlLength + scriptTag.length() + 16;
        StringBuilder htmlBuilder = new StringBuilder(capacity);
        if (html.HtmlPatterns.injectBefore(htmlText, htmlBuilder, html.HtmlPatterns.htmlStart, scriptTag, array) || html.HtmlPatterns.injectAfter(htmlText, htmlBuilder, html.HtmlPatterns.headStart, scriptTag, array) || html.HtmlPatterns.injectBefore(htmlText, htmlBuilder, html.HtmlPatterns.htmlEnd, scriptTag, array) || html.HtmlPatterns.injectAfter(htmlText, htmlBuilder, html.HtmlPatterns.headEnd, scriptTag, array) || html.HtmlPatterns.injectBefore(htmlText, htmlBuilder, html.HtmlPatterns.bodyStart, scriptTag, array) || html.HtmlPatterns.injectAfter(htmlText, htmlBuilder, html.HtmlPatterns.bodyEnd, scriptTag, array) || html.HtmlPatterns.injectAfter(htmlText, htmlBuilder, html.HtmlPatterns.tailStart, scriptTag, array)) {
            str = htmlBuilder.toString();
        } else {
            str = scriptTag.concat(htmlText);
        }
        return str;
    }

    /**
     * Rounds the float width and height read from packedSize to the nearest int and repacks them
     * like packInts, width high and height low; a 10.4 by 20.5 size becomes 10 and 21.
     */
    public static final long roundSize(long packedSize) {
        int width = Math.round(geometry.Measure.width(packedSize));
        int height = Math.round(geometry.Measure.height(packedSize));
        return (height & 4294967295L) | (((long) width) << 32);
    }

    /**
     * When the parcel's m is 4 and its d is null, the click callbacks fire and the overlay opens
     * through the intent launcher with no activity started here. In every other case the parcel is
     * bundled into an intent for the ads activity, and notifyOverlayOpened travels as an extra.
     */
    public static final void launchOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean notifyOverlayOpened) {
        if (adOverlayInfoParcel.m == 4 && adOverlayInfoParcel.d == null) {
            client.AdClickListener clickListener = adOverlayInfoParcel.c;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            zzdeq clickCallback = adOverlayInfoParcel.w;
            if (clickCallback != null) {
                clickCallback.zzdG();
            }
            Activity activity = adOverlayInfoParcel.f.zzi();
            overlay.LauncherInfo launcherInfo = adOverlayInfoParcel.b;
            if (launcherInfo != null && launcherInfo.preferActivity && activity != null) {
                context = activity;
            }
            overlay.IntentLauncher intentLauncher = runtime.AdServices.instance.intentLauncher;
            // A null launcherInfo passes a null listener instead of being dereferenced.
            overlay.IntentLauncher.launch(context, launcherInfo, adOverlayInfoParcel.k, launcherInfo != null ? launcherInfo.launchListener : null);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.o.f);
        intent.putExtra("shouldCallOnOverlayOpened", notifyOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws; an Activity context needs no flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        util.AdUtils adUtils = runtime.AdServices.instance.utilities;
        util.AdUtils.startActivity(context, intent);
    }


    @Override
    public Object apply(Object obj) {
        return ((zzhe) obj).zzc();
    }

    public AdHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                return zzqy.zzb();
            case 1:
                return zzow.zzt();
            case 2:
                return zzow.zzaq();
            default:
                return zzqs.zzb();
        }
    }

    public void fail() {
        throw null;
    }
}
