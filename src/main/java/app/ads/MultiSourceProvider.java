/*
 * Combines unrelated static helpers with an instance whose get and toString depend on a type code.
 * The helpers add suppressed exceptions, adapt a deferred value into a future, start a
 * coroutine-backed future, throw typed exceptions, build typefaces and walk a node tree.
 * loadTypeface derives a suffixed family name from the weight and builds it through
 * createTypeface. It falls back to the base family when the result is indistinguishable from a
 * default typeface.
 */
package app.ads;

import android.graphics.Typeface;

import app.await.CompletionForwarder;
import app.compat.PlatformSupport;
import app.concurrent.ResultFuture;
import app.construct.InstanceFactory;
import app.continuations.Coroutines;
import app.coroutines.DeferredValue;
import app.functions.TwoArgFunction;
import app.futures.Completer;
import app.futures.CompleterFuture;
import app.intrinsics.Checks;
import app.nodes.TreeNode;
import app.runtime.FutureTagSource;
import app.strings.StringConcat;
import app.text.FontFamilyName;
import app.text.FontStyles;
import app.text.TextWeight;
import app.text.TypefaceLoader;
import app.traversal.NodeVisitor;
import app.validation.Preconditions;

import com.google.android.gms.internal.measurement.zzow;
import com.google.android.gms.internal.measurement.zzqm;
import com.google.android.gms.internal.measurement.zzrk;

import java.util.ArrayList;

public class MultiSourceProvider implements NameResolver, ValueSupplier,
        InstanceFactory, TypefaceLoader {
    public final int type;

    public MultiSourceProvider(int type) {
        this.type = type;
    }

    /**
     * The call is skipped when both arguments are the same object, because Throwable.addSuppressed
     * rejects self-suppression.
     */
    public static void addSuppressed(Throwable exception, Throwable exception2) {
        Checks.checkParameter(exception, "<this>");
        Checks.checkParameter(exception2, "exception");
        if (exception != exception2) {
            PlatformSupport.INSTANCE.addSuppressed(exception, exception2);
        }
    }

    /**
     * The completer and future are linked to each other before the completion callback is
     * registered. If registration throws, the exception is set on the future's delegate and the
     * future is returned already failed. The tag is replaced with a descriptive string only after
     * registration succeeds.
     */
    public static CompleterFuture asListenableFuture(DeferredValue deferredValue) {
        Completer completer = new Completer();
        CompleterFuture result = new CompleterFuture(completer);
        completer.future = result;
        completer.tag = FutureTagSource.class;
        try {
            deferredValue.onCompletion(new CompletionForwarder(completer, deferredValue));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            result.delegate.setException(e);
        }
        return result;
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Typeface.DEFAULT is returned only when the style matches 0, the weight is the default and
     * there is no family name. Otherwise an empty or null name uses defaultFromStyle, and any
     * other name uses Typeface.create with the computed style code.
     */
    public static Typeface createTypeface(String familyName, TextWeight weight, int style) {
        if (FontStyles.matches(style, 0) && Checks.areEqual(weight, TextWeight.DEFAULT) &&
                (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int styleCode = AnalyticsUtils.styleCode(weight, style);
        return (familyName == null || familyName.length() == 0) ? Typeface
                .defaultFromStyle(styleCode) : Typeface.create(familyName, styleCode);
    }

    public static ResultFuture createFuture(TwoArgFunction block) {
        ResultFuture future = new ResultFuture();
        future.job = Coroutines.start(block, future, future);
        return future;
    }

    public static final void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Performs an iterative pre-order walk of root's subtree, calling enter on the way down and
     * exit on the way up, with root at depth 0. The parent, its child count and the next sibling
     * are captured before enter, so changes made by the visitor can be detected afterwards.
     */
    public static void walkTree(NodeVisitor visitor, TreeNode root) {
        Preconditions.notNull(root);
        TreeNode node = root;
        int depth = 0;

        while (node != null) {
            TreeNode parent = node.parent;
            int origSize = parent != null ? parent.childCount() : 0;
            TreeNode next = node.nextSibling();
            visitor.enter(node, depth);

            // The visitor detached the node: continue from its neighbour or replacement
            if (parent != null && node.parent == null) {
                // A changed child count means the node was removed, so the walk moves to the saved
                // next sibling, or to the parent with depth reduced when there was none. An
                // unchanged count means the node was replaced, and the node now at the same index
                // is used.
                if (origSize != parent.childCount()) {
                    if (next == null) {
                        node = parent;
                        --depth;
                        continue;
                    }
                    node = next;
                    continue;
                }
                int index = node.index;
                node = (TreeNode) parent.children().get(index);
            }

            if (node.childCount() > 0) {
                node = (TreeNode) node.children().get(0);
                ++depth;
            } else {
                // The loop climbs while the node is a last child and exits each level on the way.
                // The depth guard stops the climb at root, and the walk ends once root has been
                // exited.
                while (node.nextSibling() == null && depth > 0) {
                    visitor.exit(node, depth);
                    node = node.parent;
                    --depth;
                }

                visitor.exit(node, depth);
                if (node == root) {
                    break;
                }

                node = node.nextSibling();
            }
        }

    }

    public static final void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public String resolveName(String name, String style) {
        return null;
    }

    @Override
    public Typeface loadTypeface(FontFamilyName fontFamily, TextWeight weight, int style) {
        String familyName;
        String baseName;
        baseName = fontFamily.name;
        familyName = baseName;

        // The weight is bucketed by hundreds: 0–199 adds -thin, 200–399 adds -light, 500–599 adds
        // -medium and 800–1099 adds -black. Buckets 4, 6, 7 and any others keep the base name. For
        // example, weight 350 falls in bucket 3 and gets -light.
        switch (weight.value / 100) {
            case 0:
            case 1:
                familyName = StringConcat.concat(familyName, "-thin");
                break;
            case 2:
            case 3:
                familyName = StringConcat.concat(familyName, "-light");
                break;
            case 4:
            default:
                break;
            case 5:
                familyName = StringConcat.concat(familyName, "-medium");
                break;
            case 6:
            case 7:
                break;
            case 8:
            case 9:
            case 10:
                familyName = StringConcat.concat(familyName, "-black");
        }

        boolean hasName = familyName.length() != 0;
        Typeface result = null;
        Typeface candidate = null;
        Typeface named;
        if (hasName) {
            Typeface typeFace = createTypeface(familyName, weight, style);
            // The suffixed typeface is kept only if it differs from both the default typeface and
            // a nameless typeface for the same style. Otherwise the base family name is used
            // instead.
            boolean distinct = !Checks.areEqual(
                    typeFace,
                    Typeface.create(Typeface.DEFAULT, AnalyticsUtils
                            .styleCode(weight, style))) && !Checks.areEqual(
                    typeFace, createTypeface(
                            null,
                            weight,
                            style
                    )
            );

            named = null;
            if (distinct) {
                named = typeFace;
            }

            candidate = named;
        }

        if (candidate == null) {
            candidate = createTypeface(fontFamily.name, weight, style);
        }

        result = candidate;
        return result;
    }

    @Override
    public Typeface loadDefaultTypeface(TextWeight weight, int style) {
        return createTypeface(
                null,
                weight,
                style
        );
    }

    @Override
    public Object createList() {
        return new ArrayList();
    }

    @Override
    public Object get() {
        // Type 0 and any unlisted type read zzrk.zza(), type 1 reads zzqm.zza(), and type 2
        // narrows zzow.zzm() to int before boxing.
        switch (this.type) {
            case 0:
            default:
                return zzrk.zza();
            case 1:
                return zzqm.zza();
            case 2:
                return (int) zzow.zzm();
        }
    }

    @Override
    public String toString() {
        return type == 9 ? "SharingStarted.Eagerly" : super.toString();
    }
}
