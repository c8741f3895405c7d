/*
 * Groups unrelated behaviours behind one final int mode fixed at construction, plus a set of
 * stateless static helpers. In the layout methods, mode 13 selects the horizontal axis and every
 * other value the vertical one, so each method answers the same question for whichever axis the
 * mode picks. Other modes choose branches in hashString (16), get (2, 3, 4, 7) and newInstance
 * (23). The static helpers cover ByteString building from bytes, hex and UTF-8, length-prefixed
 * protocol encoding, a binary search over a newline-separated byte list, and simple path and
 * coordinate builders. No state is shared beyond the mode.
 */
package app.shape;

import geometry.Vec3;

import task.RequestTask;

import bytes.Buffer;
import bytes.ByteString;

import encoding.Hex;

import config.Defaults;
import config.Settings;

import logging.Logger;

import holders.IntHolder;

import layout.LayoutHelper;

import state.ScrollState;

import dimension.Dimensions;

import collections.Lists;

import load.CacheKey;
import load.DiskCache;

import resource.ArrayPool;

import bitmap.BitmapPool;

import digest.DigestWrapper;
import digest.KeyDigester;

import app.request.RequestCallback;

import kotlin.jvm.internal.Intrinsics;

import anim.Interpolation;

import math.MathUtil;

import text.Charsets;

import recycler.ViewBounds;

import http.Protocol;

import util.Checks;

import factory.ObjectFactory;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

import com.drameto.sky.view.sky.mapview.source.proto.SourceProto$GeocentricCoordinatesProto;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class OrientedHelper implements ObjectFactory, DiskCache, RequestCallback, BitmapPool, KeyDigester {
    /**
     * Read by every switch below; values not named in a switch fall to that switch's default
     * branch.
     */
    public final int mode;

    public OrientedHelper(int mode) {
        this.mode = mode;
    }

    /**
     * Leaves the digest untouched, so nothing from bytes or value is mixed in.
     */
    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    /**
     * Returns true when the laid-out children leave uncovered space at either end of the area,
     * widened on both sides by extraLayoutSpace, while adapter items still exist beyond that end.
     * Example, horizontal: extraLayoutSpace 100 and viewWidth 1080; the last child's right edge is
     * 900 at position 3 of 10 items. Since 900 < 1180 and 3 < 9, the result is true.
     */
    public boolean canScroll(DiscreteScrollLayoutManager manager) {
        switch (this.mode) {
            case 13:
                View leftChild = manager.recyclerViewProxy.layoutManager.getChildAt(0);
                LayoutHelper horizontalHelper = manager.recyclerViewProxy;
                View rightChild = horizontalHelper.layoutManager.getChildAt(horizontalHelper.layoutManager.getChildCount() - 1);
                int horizontalOffset = manager.extraLayoutSpace;
                int right = manager.viewWidth + horizontalOffset;
                // The left edge is compared against the negated value of manager.extraLayoutSpace.
                boolean canScrollLeft = ViewBounds.getLeft(leftChild) > (-horizontalOffset) && ViewBounds.getAdapterPosition(leftChild) > 0;
                boolean canScrollRight = ViewBounds.getRight(rightChild) < right && ViewBounds.getAdapterPosition(rightChild) < manager.getItemCount() - 1;
                return canScrollLeft || canScrollRight;
            // Vertical counterpart of the case above, using top and bottom edges, viewHeight and
            // the same extraLayoutSpace.
            default:
                View topChild = manager.recyclerViewProxy.layoutManager.getChildAt(0);
                LayoutHelper verticalHelper = manager.recyclerViewProxy;
                View bottomChild = verticalHelper.layoutManager.getChildAt(verticalHelper.layoutManager.getChildCount() - 1);
                int verticalOffset = manager.extraLayoutSpace;
                int bottom = manager.viewHeight + verticalOffset;
                boolean canScrollUp = ViewBounds.getTop(topChild) > (-verticalOffset) && ViewBounds.getAdapterPosition(topChild) > 0;
                boolean canScrollDown = ViewBounds.getBottom(bottomChild) < bottom && ViewBounds.getAdapterPosition(bottomChild) < manager.getItemCount() - 1;
                return canScrollUp || canScrollDown;
        }
    }

    /**
     * The argument must be a ScrollState; any other type makes the cast throw ClassCastException.
     */
    public boolean isAttached(Object obj) {
        return ((ScrollState) obj).valid;
    }

    public int getValue(Object obj) {
        return ((ScrollState) obj).value;
    }

    /**
     * point is the item's centre. The item counts as visible when its span overlaps the open range
     * from -padding to extent + padding on the mode's axis. Example: x 50, halfWidth 60, extent
     * 1000, padding 0 gives -10 < 1000 and 110 > 0, so it is visible.
     */
    public boolean isVisible(Point point, int halfWidth, int halfHeight, int extent, int padding) {
        switch (this.mode) {
            case 13:
                return point.x - halfWidth < extent + padding && point.x + halfWidth > (-padding);
            default:
                return point.y - halfHeight < extent + padding && point.y + halfHeight > (-padding);
        }
    }

    /**
     * Moves every child by amount along the mode's axis only.
     */
    public void scrollBy(int amount, LayoutHelper layoutHelper) {
        switch (this.mode) {
            case 13:
                layoutHelper.layoutManager.offsetChildrenHorizontal(amount);
                return;
            default:
                layoutHelper.layoutManager.offsetChildrenVertical(amount);
                return;
        }
    }

    /**
     * Both arguments to set are computed before out changes, so out may be the same object as
     * point.
     */
    public void shiftPoint(Point point, int amount, Point out) {
        switch (this.mode) {
            case 13:
                out.set(point.x - amount, point.y);
                return;
            default:
                out.set(point.x, point.y - amount);
                return;
        }
    }

    /**
     * Changes point in place, adding the delta that Interpolation computes from from and to, on
     * the mode's axis only.
     */
    public void offsetPoint(int from, int to, Point point) {
        switch (this.mode) {
            case 13:
                point.set(point.x + Interpolation.computeDelta(from, to), point.y);
                return;
            default:
                point.set(point.x, point.y + Interpolation.computeDelta(from, to));
                return;
        }
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onCacheWrite(CacheKey cacheKey, RequestTask requestTask) {
    }

    public boolean isHorizontal() {
        switch (this.mode) {
            case 13:
                return true;
            default:
                return false;
        }
    }

    /**
     * Always the negation of isHorizontal for the same mode.
     */
    public boolean isVertical() {
        switch (this.mode) {
            case 13:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Frees the bitmap's pixels at once, so the caller must not draw it afterwards.
        bitmap.recycle();
    }

    /**
     * In mode 16 the result is the decimal String.hashCode. Otherwise the input's bytes in the
     * platform default charset are hashed with MD5. The digest is read as a signed big-endian
     * number, made non-negative by abs and written in base 36.
     */
    public String hashString(String str) {
        switch (this.mode) {
            case 16:
                return String.valueOf(str.hashCode());
            default:
                byte[] hash = null;
                byte[] bytes = str.getBytes();
                try {
                    MessageDigest instance = MessageDigest.getInstance("MD5");
                    instance.update(bytes);
                    hash = instance.digest();
                } catch (NoSuchAlgorithmException e) {
                    Logger.log(e);
                }
                return new BigInteger(hash).abs().toString(36);
        }
    }

    /**
     * Signed distance along the mode's axis from point to (x, y). Example, horizontal: point.x 100
     * and x 160 give 60.
     */
    public float offsetFrom(Point point, float x, float y) {
        switch (this.mode) {
            case 13:
                return x - point.x;
            default:
                return y - point.y;
        }
    }

    /**
     * selectPrimary, selectSecondary and selectByOrientation behave identically: they return the
     * first argument in mode 13 and the second otherwise.
     */
    public int selectPrimary(int horizontal, int vertical) {
        switch (this.mode) {
            case 13:
                return horizontal;
            default:
                return vertical;
        }
    }

    public int selectSecondary(int horizontal, int vertical) {
        switch (this.mode) {
            case 13:
                return horizontal;
            default:
                return vertical;
        }
    }

    /**
     * Together with zeroIfHorizontal, this splits one scroll amount into an x part and a y part.
     * In mode 13 this one keeps the value and zeroIfHorizontal gives 0; in other modes the roles
     * swap.
     */
    public int clampToHorizontal(int value) {
        switch (this.mode) {
            case 13:
                return value;
            default:
                return 0;
        }
    }

    public int zeroIfHorizontal(int value) {
        switch (this.mode) {
            case 13:
                return 0;
            default:
                return value;
        }
    }

    public int selectByOrientation(int horizontal, int vertical) {
        switch (this.mode) {
            case 13:
                return horizontal;
            default:
                return vertical;
        }
    }

    @Override
    public void onCacheSize(int level) {
    }

    @Override
    public Bitmap createBitmapCopy(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onCacheClear() {
    }

    /**
     * Always returns null, so a lookup through this cache never yields a file.
     */
    @Override
    public File getCacheFile(CacheKey cacheKey) {
        return null;
    }

    /**
     * Order of the labels does not matter in a Java switch. Modes 2, 3, 4 and 7 return their
     * listed values, and any other mode falls to default, which gives a new IntHolder(0).
     */
    @Override
    public Object get() {
        switch (this.mode) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                return Defaults.INSTANCE;
            case 4:
                return Settings.INSTANCE;
            default:
                return new IntHolder(0);
            case 7:
                return new IntHolder(1);
        }
    }

    /**
     * Each call creates a new object: an ArrayPool in mode 23, otherwise a wrapper around a new
     * SHA-256 MessageDigest. A missing algorithm is rethrown unchecked.
     */
    @Override
    public Object newInstance() {
        switch (this.mode) {
            case 23:
                return new ArrayPool();
            default:
                try {
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    public static boolean isDalvik() {
        // Kotlin's areEqual is null-safe, so an unset property gives false rather than throwing.
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    /**
     * With offset 0 and count equal to the length, both checks pass for any array. The range copy
     * keeps later writes to the caller's array out of the ByteString.
     */
    public static ByteString toByteString(byte[] bytes) {
        int length = bytes.length;
        MathUtil.checkOffsetAndCount(bytes.length, 0, length);
        Checks.checkLength(length, bytes.length);
        byte[] copyOfRange = Arrays.copyOfRange(bytes, 0, length);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return new ByteString(copyOfRange);
    }

    // Binary search over newline-separated entries for the labels joined by dots
    public static final String findSuffix(byte[] bytes, byte[][] labels, int labelIndex) {
        // bytes must be a sorted list of entries, each ending in a newline byte (10), including
        // the last one. Otherwise the scan for lineEnd runs past the array.
        int low = 0;
        int high = bytes.length;
        while (low < high) {
            int mid = (low + high) / 2;
            // Walks back to the newline before mid, or to -1 at the start of the array, so that
            // lineStart is the first byte of the entry containing mid.
            while (mid > -1 && bytes[mid] != 10) {
                mid--;
            }
            int lineStart = mid + 1;
            // Starts at 1 because an entry is at least one byte long.
            int offset = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + offset;
                if (bytes[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            // The query is labels[labelIndex..] joined by '.' (46). It is compared byte by byte as
            // unsigned values, with no string built for it.
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compare;
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][labelByteIndex] & 0xff;
                }
                compare = labelByte - (bytes[lineStart + lineByteIndex] & 0xff);
                if (compare != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                if (lineByteIndex == lineLength) {
                    // Stops at the end of the line, the first differing byte, or the end of the
                    // last label.
                    break;
                }
                if (labels[currentLabel].length != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                expectDot = true;
                // -1 offsets the increment that follows the dot comparison, so the next label is
                // read from its byte 0.
                labelByteIndex = -1;
            }
            // compare < 0 searches the lower half (high = mid); compare > 0 searches after this
            // entry.
            if (compare >= 0) {
                if (compare > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a matching prefix the lengths decide. Dots between the remaining labels are
                // not counted. Worked example, labels {"b","c"} against the line "b.c": every byte
                // matches and the loop ends at the end of the line, so lineRemaining is 0 and
                // labelRemaining is 1 - 1 = 0. The two are equal, so "b.c" is returned.
                int lineRemaining = lineLength - lineByteIndex;
                int labelRemaining = labels[currentLabel].length - labelByteIndex;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(bytes, lineStart, lineLength, charset);
                    }
                    // Query still has bytes after the line ends, so it sorts after this entry.
                    low = lineEnd + 1;
                    continue;
                }
            }
            // Also reached when the query ends before the line does, since a shorter prefix sorts
            // first.
            high = mid;
        }
        return null;
    }

    public static final Vec3 toCoordinate(SourceProto$GeocentricCoordinatesProto proto) {
        // Right ascension is passed first and declination second.
        return util.MathUtil.vectorOf(proto.getRightAscension(), proto.getDeclination());
    }

    /**
     * Drops every HTTP_1_0 entry, then adds the protocol string of each remaining protocol in
     * input order.
     */
    public static ArrayList filterProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        ArrayList kept = new ArrayList();
        for (Object obj : list) {
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                kept.add(obj);
            }
        }
        ArrayList names = new ArrayList(Lists.copyOf(kept));
        Iterator it = kept.iterator();
        while (it.hasNext()) {
            names.add(((Protocol) it.next()).protocol);
        }
        return names;
    }

    /**
     * Each name is written as one length byte followed by its UTF-8 bytes. For example, "h2"
     * becomes the byte 2 followed by the two characters. The whole buffer is then read out.
     */
    public static byte[] encodeProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Buffer buffer = new Buffer();
        Iterator it = filterProtocols(list).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        return buffer.readByteArray(buffer.size);
    }

    public static ByteString decodeHex(String str) {
        // Each byte needs two digits, so an odd length is rejected before any decoding.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex string: ", str).toString());
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        int index = 0;
        // An empty string skips the loop and yields an empty ByteString.
        if (length - 1 >= 0) {
            while (true) {
                int next = index + 1;
                // High digit shifted left by 4 plus the low digit. For example, "1f" gives (1 <<
                // 4) + 15 = 31.
                bytes[index] = (byte) ((Hex.decodeHexDigit(str.charAt(index * 2)) << 4) + Hex.decodeHexDigit(str.charAt((index * 2) + 1)));
                if (next > length - 1) {
                    break;
                }
                index = next;
            }
        }
        return new ByteString(bytes);
    }

    public static ByteString encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        ByteString byteString = new ByteString(bytes);
        // Stores the source string alongside its encoded bytes in the ByteString's utf8 field.
        byteString.utf8 = str;
        return byteString;
    }

    /**
     * Returns a new open path with a single segment from the start point to the end point.
     */
    public static Path makeLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public OrientedHelper(Dimensions first, Dimensions second) {
        // Mode 15 is not named in any switch, so this instance takes every default branch:
        // vertical axis, MD5 hashing, IntHolder(0) from get and a SHA-256 wrapper from
        // newInstance.
        this.mode = 15;
        // Either argument being null throws NullPointerException here.
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
    }
}
