/*
 * Bundles many unrelated callbacks into one class: each instance carries an integer kind and an
 * untyped payload, and most methods cast the payload to the type they need, so an instance works
 * only with the methods that match what it was built with. Stream-backed instances read and skip
 * bytes for image header parsing. Weak-reference instances set drawables into an ImageView. Other
 * instances forward menu events, update picture activities after an image load, provide
 * dependencies, build ViewModels, log profile install results or index migrations. Calling a
 * method whose payload type does not match fails with ClassCastException.
 */
package image.callback;

import actions.DeferredAction;

import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.ui.DismissFullScreenDialogRunnable;
import app.ui.DismissNestedDialogRunnable;
import app.ui.DismissPictureDialogRunnable;

import app.ui.ConsentListener;

import kotlin.jvm.internal.Intrinsics;

import closing.CloseSupport;
import closing.Suppressor;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.activities.CompassCalibrationActivity;

import common.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import factory.CreationArgs;
import factory.InitializerEntry;

import dagger.internal.Preconditions;
import helpers.Util;

import host.ToolbarMenuListener;

import imageheader.ByteReader;

import images.LoadingListener;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuTree;
import menu.NestedMenu;
import menu.PopupEntry;
import menu.PresenterCallback;

import migration.SchemaMigration;

import model.HeadersBuilder;

import modules.ActivityModule;

import pool.ConnectionStore;

import profile.DiagnosticsListener;

import loader.ActivityRef;

import requests.SupportTrackedFragment;
import requests.TrackedFragment;
import requests.TrackerCallback;

import tasks.TaskScheduler;

import widget.ActionItemListener;
import widget.ActionPresenter;
import widget.ItemHoverListener;
import widget.StateListener;
import widget.ToolbarItemForwarder;
import widget.ToolbarItemListener;

public class ImageLoadCallback implements ByteReader, ViewModelProvider.Factory, TrackerCallback, Suppressor, ItemHoverListener, PresenterCallback, MenuCallback, StateListener, DiagnosticsListener, LoadingListener, Provider {
    /**
     * Chosen by the constructor and never changed; methods that switch on it use 16 for the
     * full-screen picture activity, 17 for the picture activity and 24 for the
     * calibration-activity provider.
     */
    public final int kind;
    /**
     * Untyped state whose real type depends on the constructor and kind, for example an
     * InputStream, a WeakReference to a view, a presenter, a menu view, a popup, an activity, an
     * initializer array or a migration map.
     */
    public Object payload;

    /**
     * Sets only the kind and leaves payload null; the flag has no effect.
     */
    public ImageLoadCallback(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Reads a private int field of ImageView by reflection and returns it only when it is strictly
     * between 0 and Integer.MAX_VALUE, otherwise 0. For example, a stored 300 gives 300, while -1
     * or Integer.MAX_VALUE gives 0. Any reflection failure, such as an unknown field name, is
     * logged and also gives 0.
     */
    public static int readIntField(ImageView imageView, String fieldName) {
        int value = 0;

        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            // The field is not public, so without this get would throw IllegalAccessException and
            // the catch would turn it into 0.
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(imageView);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            Util.logError(e);
        }

        return value;
    }

    /**
     * Puts the drawable into the weakly held ImageView and returns true. It returns false and
     * changes nothing when called off the main thread or when the view has already been
     * garbage-collected. An AnimationDrawable is started so that it plays.
     */
    public boolean setDrawable(Drawable drawable) {
        // Views may be touched only on the main thread, so calls from other threads get a warning
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ImageView imageView = (ImageView) ((WeakReference) this.payload).get();
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }

                return true;
            }
        } else {
            Util.log(Log.WARN, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }

        return false;
    }

    /**
     * Skips up to total bytes of the payload stream and returns how many were really skipped.
     * InputStream.skip may skip fewer bytes than asked, or none, before the end. When it returns 0
     * or less, one byte is read to tell a stall from the end of the stream, and reading -1 stops
     * the loop. Example: total 10 with only 4 bytes left returns 4; a negative total returns 0.
     */
    @Override
    public long skip(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        } else {
            long toSkip = total;

            while (toSkip > 0L) {
                InputStream stream = (InputStream) this.payload;
                long skipped = stream.skip(toSkip);
                if (skipped > 0L) {
                    toSkip -= skipped;
                } else {
                    if (stream.read() == -1) {
                        break;
                    }

                    --toSkip;
                }
            }

            // Subtracting what is still left gives the count skipped, which is never more than
            // total.
            return total - toSkip;
        }
    }

    /**
     * Closing a submenu first closes its whole root menu without closing everything. The close,
     * with allMenusAreClosing unchanged, is then passed to the presenter's own callback when one
     * is set.
     */
    @Override
    public void onCloseMenu(MenuTree menu, boolean allMenusAreClosing) {
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parent.getRoot().close(false);
        }

        PresenterCallback callback = ((ActionPresenter) this.payload).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    /**
     * Attaches closeThrow to primary by invoking the reflected method held in payload. The case
     * where both are the same object is skipped, so an exception is never attached to itself. If
     * the reflective call fails, closeThrow is logged as a warning so that it is not lost.
     */
    @Override
    public void addSuppressed(Closeable targetClosed, Throwable primary, Throwable closeThrow) {
        if (primary != closeThrow) {
            try {
                ((Method) this.payload).invoke(primary, closeThrow);
            } catch (Throwable invokeError) {
                Logger logger = CloseSupport.logger;
                Level level = Level.WARNING;
                String closedName = String.valueOf(targetClosed);
                // The extra 42 characters are the length of the fixed prefix appended next, so the
                // builder does not have to grow.
                StringBuilder stringBuilder = new StringBuilder(closedName.length() + 42);
                stringBuilder.append("Suppressing exception thrown when closing ");
                stringBuilder.append(closedName);
                logger.log(level, stringBuilder.toString(), closeThrow);
            }

        }
    }

    /**
     * After a successful load, hides the progress view and shows the image view of the activity
     * chosen by kind: 16 is the full-screen activity, which also keeps the bitmap, 17 is the
     * picture activity, and any other kind reaches a picture activity through ActivityRef. A
     * dismiss runnable is then posted 500 ms later with 1, where onLoadFailed passes 0. A Handler
     * built with no Looper binds to the calling thread's Looper, so this must run on a thread that
     * has one.
     */
    @Override
    public void onResourceReady(Bitmap bitmap) {
        switch (this.kind) {
            case 16:
                FullScreenPictureOfTheDayActivity activity = (FullScreenPictureOfTheDayActivity) this.payload;
                activity.downloadSpinner.setVisibility(View.GONE);
                activity.placeholderImage.setVisibility(View.VISIBLE);
                activity.bitmap = bitmap;
                (new Handler()).postDelayed(new DismissFullScreenDialogRunnable(this, 1), 500L);
                Log.e("ImageLoadddd", "Load Complete");
                break;
            case 17:
                PictureOfTheDayActivity pictureActivity = (PictureOfTheDayActivity) this.payload;
                pictureActivity.secondProgress.setVisibility(View.GONE);
                pictureActivity.errorImage.setVisibility(View.VISIBLE);
                (new Handler()).postDelayed(new DismissPictureDialogRunnable(this, 1), 500L);
                Log.e("ImageLoadddd", "Load Complete");
                break;
            default:
                ActivityRef activityRef = (ActivityRef) this.payload;
                ((PictureOfTheDayActivity) activityRef.activity).secondProgress.setVisibility(View.GONE);
                ((PictureOfTheDayActivity) activityRef.activity).errorImage.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DismissNestedDialogRunnable(this, 1), 500L);
                Log.e("ImageLoadddd", "Load Complete");
        }

    }

    /**
     * Combines two bytes big-endian, with the first byte read becoming the high byte: 0x12 then
     * 0x34 give 0x1234. Each readByte throws at the end of the stream, so a partial value is never
     * returned.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        return this.readByte() << 8 | this.readByte();
    }

    /**
     * Refuses to collapse the presenter's own top-level menu. Any other menu is treated as a
     * NestedMenu and handed to the presenter's callback, and the result is false when there is no
     * callback.
     */
    @Override
    public boolean collapseItem(MenuTree targetOpen) {
        ActionPresenter self = (ActionPresenter) this.payload;
        if (targetOpen == self.menu) {
            return false;
        } else {
            ((NestedMenu) targetOpen).item.getClass();
            PresenterCallback callback = self.callback;
            return callback != null ? callback.collapseItem(targetOpen) : false;
        }
    }

    /**
     * Acts as a dependency provider. Kind 24 unwraps a nested instance whose payload is the
     * calibration activity. Any other kind returns the FragmentManager of the ConsentListener's
     * activity. Either result is rejected if it is null, so the provider never supplies null.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 24:
                CompassCalibrationActivity activity = (CompassCalibrationActivity) ((ImageLoadCallback) this.payload).payload;
                Preconditions.checkNotNullFromProvides(activity);
                return activity;
            default:
                ConsentListener listener = (ConsentListener) this.payload;
                FragmentManager fragmentManager = listener.activity.getFragmentManager();
                Preconditions.checkNotNullFromProvides(fragmentManager);
                return fragmentManager;
        }
    }

    /**
     * Drops every pending handler callback posted with this menu as its token, so a delayed show
     * that scheduleMenuShow queued for the menu never runs.
     */
    @Override
    public void cancelPending(MenuTree menu, MenuItem item) {
        CascadingPopup self = (CascadingPopup) this.payload;
        self.handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Only logs, and every kind writes the same message.
     */
    @Override
    public void onLoadStarted() {
        switch (this.kind) {
            case 16:
                Log.e("ImageLoadddd", "Load Start");
                break;
            case 17:
                Log.e("ImageLoadddd", "Load Start");
                break;
            default:
                Log.e("ImageLoadddd", "Load Start");
        }

    }

    /**
     * Writes one fixed diagnostic log line and does nothing else.
     */
    @Override
    public void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Passes the opened menu to the callback stored on the menu view, if there is one.
     */
    @Override
    public void onMenuOpen(MenuTree menu) {
        ActionMenuView actionMenu = (ActionMenuView) this.payload;
        MenuCallback callback = actionMenu.y;
        if (callback != null) {
            callback.onMenuOpen(menu);
        }

    }

    /**
     * Maps a profile install result code to its name, logs it and stores the code as the
     * receiver's result code. Codes 6, 7 and 8 are logged as errors with data cast to Throwable,
     * so for those codes data must be a Throwable or null. All other codes log at debug level;
     * code 9 and unknown codes log an empty message.
     */
    @Override
    public void onResultReceived(int reason, Object data) {
        String message;
        // Every case leaves the labeled block with message set; case 11 does so by running off the
        // end of the switch.
        select:
        {
            switch (reason) {
                case 1:
                    message = "RESULT_INSTALL_SUCCESS";
                    break select;
                case 2:
                    message = "RESULT_ALREADY_INSTALLED";
                    break select;
                case 3:
                    message = "RESULT_UNSUPPORTED_ART_VERSION";
                    break select;
                case 4:
                    message = "RESULT_NOT_WRITABLE";
                    break select;
                case 5:
                    message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                    break select;
                case 6:
                    message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    break select;
                case 7:
                    message = "RESULT_IO_EXCEPTION";
                    break select;
                case 8:
                    message = "RESULT_PARSE_EXCEPTION";
                    break select;
                case 9:
                default:
                    message = "";
                    break select;
                case 10:
                    message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                    break select;
                case 11:
                    message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            }
        }

        if (reason != 6 && reason != 7 && reason != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }

        ((ProfileInstallReceiver) this.payload).setResultCode(reason);
    }

    /**
     * Routes a clicked menu item and returns false at once when the menu view has no click
     * listener. Otherwise it offers the item to each registered menu provider's fragment manager
     * in turn and stops at the first one that handles it. If none does, it falls back to the
     * toolbar's own click listener and returns false when that listener is absent.
     */
    @Override
    public boolean dispatchMenuItem(MenuTree menu, MenuItem item) {
        ActionMenuView actionMenu = (ActionMenuView) this.payload;
        ActionItemListener itemListener = actionMenu.onMenuItemClickListener;
        if (itemListener != null) {
            Toolbar toolbar = ((ToolbarItemForwarder) itemListener).toolbar;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // during dispatch do not disturb the loop.
            CopyOnWriteArrayList providers = toolbar.menuHostHelper.menuProviders;
            Iterator iterator = providers.iterator();

            FragmentMenuProvider provider;
            // The loop ends in one of two ways: it returns the fallback result once the providers
            // run out, or it leaves the loop when a fragment manager handles the item, and then
            // true is returned.
            do {
                if (!iterator.hasNext()) {
                    ToolbarItemListener fallback = toolbar.onMenuItemClickListener;
                    return fallback != null && ((ToolbarMenuListener) fallback).owner.callback.onMenuItemSelected(0, item);
                }

                provider = (FragmentMenuProvider) iterator.next();
            } while (!provider.fragmentManager.dispatchOptionsItemSelected(item));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing; scroll state changes are ignored.
     */
    @Override
    public void onStateChanged(int scrollState) {
    }

    /**
     * Returns the next byte as 0 to 255, widened to short so it can never be negative. The end of
     * the stream throws EndOfFileException instead of returning -1, so callers such as
     * readUnsignedShort need no sentinel check.
     */
    @Override
    public short readByte() throws IOException {
        int value = ((InputStream) this.payload).read();
        if (value == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        } else {
            return (short) value;
        }
    }

    /**
     * Mirrors onResourceReady for a failed load. It logs the throwable in the failure holder,
     * shows the same views and posts the same dismiss runnable after 500 ms, but passes 0 instead
     * of 1 and stores no bitmap. The holder's value must be a Throwable or null for the cast to
     * succeed.
     */
    @Override
    public void onLoadFailed(ValueHolder failure) {
        switch (this.kind) {
            case 16:
                Log.e("ImageLoadddd", "Failed" + (Throwable) failure.value);
                FullScreenPictureOfTheDayActivity activity = (FullScreenPictureOfTheDayActivity) this.payload;
                activity.downloadSpinner.setVisibility(View.GONE);
                activity.placeholderImage.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DismissFullScreenDialogRunnable(this, 0), 500L);
                break;
            case 17:
                Log.e("ImageLoadddd", "Failed" + (Throwable) failure.value);
                PictureOfTheDayActivity pictureActivity = (PictureOfTheDayActivity) this.payload;
                pictureActivity.secondProgress.setVisibility(View.GONE);
                pictureActivity.errorImage.setVisibility(View.VISIBLE);
                (new Handler()).postDelayed(new DismissPictureDialogRunnable(this, 0), 500L);
                break;
            default:
                Log.e("ImageLoadddd", "Failed" + (Throwable) failure.value);
                ActivityRef activityRef = (ActivityRef) this.payload;
                ((PictureOfTheDayActivity) activityRef.activity).secondProgress.setVisibility(View.GONE);
                ((PictureOfTheDayActivity) activityRef.activity).errorImage.setVisibility(View.VISIBLE);
                (new Handler()).postDelayed(new DismissNestedDialogRunnable(this, 0), 500L);
        }

    }

    /**
     * Only logs the cancellation, with the same message for every kind.
     */
    @Override
    public void onLoadCancelled() {
        switch (this.kind) {
            case 16:
                Log.e("ImageLoadddd", "Cancel");
                break;
            case 17:
                Log.e("ImageLoadddd", "Cancel");
                break;
            default:
                Log.e("ImageLoadddd", "Cancel");
        }

    }

    /**
     * Cancels all pending popup work, then looks for menu among the shown popups. If it is found,
     * a DeferredAction is posted 200 ms later carrying the entry after it, or null when menu is
     * the last one. Example: with three shown menus and menu at index 1, the next entry is index
     * 2; at index 2 it is null; if menu is not shown, nothing is posted.
     */
    @Override
    public void scheduleMenuShow(MenuTree menu, MenuItemModel item) {
        CascadingPopup self = (CascadingPopup) this.payload;
        // A null token removes every callback and message, including shows already scheduled for
        // other menus.
        self.handler.removeCallbacksAndMessages(null);
        ArrayList list = self.shownMenus;
        int count = list.size();

        int index;
        for (index = 0; index < count; ++index) {
            if (menu == ((PopupEntry) list.get(index)).menu) {
                break;
            }
        }

        // Makes a search that found nothing report -1.
        if (index >= count) {
            index = -1;
        }
        if (index != -1) {
            ++index;
            PopupEntry next = null;
            if (index < list.size()) {
                next = (PopupEntry) list.get(index);
            }

            DeferredAction showAction = new DeferredAction(this, next, item, menu, 1);
            long showAt = SystemClock.uptimeMillis() + 200L;
            // Posting with the menu as the token lets cancelPending remove only this show.
            self.handler.postAtTime(showAction, menu, showAt);
        }

    }

    @Override
    public void onScrollStateChanged(int scrollState) {
    }

    /**
     * Builds a ViewModel from the initializer whose modelClass equals targetClass by invoking its
     * factory with the creation extras. Every matching entry is invoked and the last one decides
     * the result, and a result that is not a ViewModel counts as null. Throws
     * IllegalArgumentException when no entry matches or the deciding result is not a ViewModel.
     */
    @Override
    public ViewModel create(Class targetClass, CreationArgs creationExtras) {
        InitializerEntry[] initializers = (InitializerEntry[]) this.payload;
        ViewModel vmResult = null;

        for (InitializerEntry initializer : initializers) {
            if (Intrinsics.areEqual(initializer.modelClass, targetClass)) {
                Object apply = initializer.factory.invoke(creationExtras);
                if (apply instanceof ViewModel) {
                    vmResult = (ViewModel) apply;
                } else {
                    vmResult = null;
                }
            }
        }

        if (vmResult == null) {
            throw new IllegalArgumentException("No initializer set for given class " + targetClass.getName());
        } else {
            return vmResult;
        }
    }

    /**
     * Kinds 7 and 8 append the tracked fragment to the default description; every other kind uses
     * Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return super.toString() + "{fragment=" + (TrackedFragment) this.payload + "}";
            case 8:
                return super.toString() + "{fragment=" + (SupportTrackedFragment) this.payload + "}";
        }
        return super.toString();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    /**
     * Indexes migrations in the payload map, which maps a start version to a TreeMap from end
     * version to migration; each inner map is created the first time its start version is used. A
     * later migration with the same start and end replaces the earlier one and logs a warning.
     * Example: migrations 1→2 and 1→3 share the inner map under key 1, which holds keys 2 and 3 in
     * ascending order.
     */
    public void addMigrations(SchemaMigration... migrations) {
        Intrinsics.checkNotNull(migrations, "migrations");
        for (SchemaMigration migration : migrations) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            LinkedHashMap map = (LinkedHashMap) this.payload;
            TreeMap targetMap = (TreeMap) map.get(startVersion);
            if (targetMap == null) {
                targetMap = new TreeMap();
                map.put(startVersion, targetMap);
            }

            if (targetMap.containsKey(endVersion)) {
                StringBuilder logBuilder = new StringBuilder();
                Log.w("ROOM", logBuilder.append("Overriding migration ").append(targetMap.get(endVersion)).append(" with ").append(migration).toString());
            }

            targetMap.put(endVersion, migration);
        }

    }

    /**
     * Returns the hash of the weakly held view, or this object's own hash once the view is gone,
     * so the method still gives a value after the view is collected.
     */
    public int getViewHashCode() {
        View view = (View) ((WeakReference) this.payload).get();
        return view == null ? this.hashCode() : view.hashCode();
    }

    /**
     * Returns null once the view has been garbage-collected.
     */
    public ImageView getImageView() {
        return (ImageView) ((WeakReference) this.payload).get();
    }

    /**
     * Reads up to total bytes into result from index 0, looping because one read may return fewer
     * bytes than asked. Returns the count read, which is below total only when the stream ends.
     * Throws EndOfFileException only when the stream is already at its end before any byte.
     * Example: total 8 with 5 bytes left returns 5; total 0 returns 0 without reading.
     */
    public int readFully(int total, byte[] result) throws IOException {
        int i;
        int read = 0;
        for (i = 0; i < total; i += read) {
            read = ((InputStream) this.payload).read(result, i, total - i);
            if (read == -1) {
                break;
            }
        }

        // i of 0 together with a read of -1 means that no byte was read at all.
        if (i == 0 && read == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        } else {
            return i;
        }
    }

    /**
     * General constructor; the caller must pair the payload with a kind that the methods it will
     * call expect.
     */
    public ImageLoadCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 25 wraps a kind-28 instance, whose get returns the listener's FragmentManager, in
     * DoubleCheck.provider, so that value is computed once and then cached.
     */
    public ImageLoadCallback(ConsentListener listener, ActivityModule module) {
        this.kind = 25;
        this.payload = DoubleCheck.provider(new ImageLoadCallback(listener, 28));
    }

    /**
     * Kind 6 is the ViewModel factory; a null array is rejected here rather than later in create.
     */
    public ImageLoadCallback(InitializerEntry[] initializers) {
        this.kind = 6;
        Intrinsics.checkNotNull(initializers, "initializers");
        this.payload = initializers;
    }

    /**
     * Kind 22 starts with a ConnectionStore given the shared TaskScheduler and TimeUnit.MINUTES,
     * kind 29 with no payload, and every other kind with an empty LinkedHashMap, which is the form
     * addMigrations expects.
     */
    public ImageLoadCallback(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 22:
                TimeUnit minutesUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNull(minutesUnit, "timeUnit");
                this.payload = new ConnectionStore(TaskScheduler.shared, minutesUnit);
                break;
            case 29:
                this.payload = null;
                break;
            default:
                this.payload = new LinkedHashMap();
        }

    }

    /**
     * Kind 4 copies the builder's headers into a new map and wraps it read-only, so later changes
     * to the builder do not show through.
     */
    public ImageLoadCallback(HeadersBuilder builder) {
        this.kind = 4;
        this.payload = Collections.unmodifiableMap(new HashMap(builder.headers));
    }
}
