/*
 * Executes a deferred action on an object whose type depends on kind, so a mismatched kind and
 * target pair fails with ClassCastException. Most kinds do one step and return. Kinds 5 and 23
 * re-post this same runnable to repeat. Kind 4 never returns, and the default kind loops until the
 * scheduler has no task. readInvalidatedIds is called only from kind 22, inside a write
 * transaction held under the database close read lock.
 */
package app.compass;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import appbar.ToolbarBar;

import astronomy.MagneticCorrection;
import astronomy.SkyModel;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;

import builders.BuiltSet;

import kotlin.jvm.internal.Intrinsics;

import collections.EmptySetHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.ObjectActivity;
import com.drameto.sky.view.sky.app.PlanetDetailActivity;
import com.drameto.sky.view.sky.app.SolarSystemActivity;
import com.drameto.sky.view.sky.app.activities.DiagnosticActivity;
import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import commands.PendingCommandQueue;

import drag.DragHelper;

import dropdown.DropDownList;

import events.Event;
import events.EventWorker;

import geometry.LatLong;
import geometry.Vec3;

import invalidation.ObserverEntry;
import invalidation.TableChangeTracker;

import io.Closeables;

import iteration.EntryIterator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import menu.PanelMenu;

import overlays.OverlayManager;

import query.SimpleQuery;

import recycler.ChangeInfo;
import recycler.DefaultItemAnimation;
import recycler.ItemAnimation;
import recycler.ItemHolder;
import recycler.MoveInfo;
import recycler.PendingAnimationRunner;
import recycler.RemoveAnimationListener;
import recycler.ScrollbarFader;

import sheet.SettlingTracker;

import skyview.SkyViewController;

import sqlite.UpdateStatement;
import sqlite.WritableDatabase;

import tasklog.TaskLogs;

import tasks.ScheduledTask;
import tasks.TaskGroup;
import tasks.TaskScheduler;

import text.StringBuilders;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on {@code target}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run. Values 0 to 24 have their own branch, and every other
     * value falls to the task-scheduler loop.
     */
    public final int kind;
    /**
     * Typed only as Object; each branch casts it to the type it needs.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Collects the first column of every log row with invalidated = 1 into a BuiltSet. It runs
     * tracker.cleanupStatement only when at least one id was read. The result is empty when no
     * rows match.
     */
    public BuiltSet readInvalidatedIds() {
        TableChangeTracker tracker = (TableChangeTracker) this.target;
        BuiltSet ids = new BuiltSet();
        Cursor cursor = tracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        // The cursor is closed on both paths: on failure closeFinally receives the throwable
        // before it propagates, and on success it is closed after the loop.
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                Closeables.closeFinally(cursor, t);
            }
        }
        Closeables.closeFinally(cursor, null);
        BuiltSet result = ids.build();
        // When ids were found but no cleanup statement is set, this throws IllegalStateException
        // instead of returning the ids.
        if (!result.backing.isEmpty()) {
            if (tracker.cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            }
            UpdateStatement statement = tracker.cleanupStatement;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            statement.executeUpdate();
        }
        return result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The pending list is taken and the queue replaced before any command runs.
                // Commands enqueued while these run land in the fresh queue and wait for a later
                // pass.
                AtomicSection section = (AtomicSection) this.target;
                Collection runnables = section.queue.pending;
                section.queue = new PendingCommandQueue(4);
                Iterator it = runnables.iterator();
                while (it.hasNext()) {
                    ((Runnable) it.next()).run();
                }
                return;
            }
            case 1: {
                SettlingTracker settlingTracker = (SettlingTracker) this.target;
                // Clearing posted first means a step posted later is not blocked by this one.
                settlingTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = settlingTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // When the drag helper is missing or has stopped settling, the target state is
                // applied only if the sheet state equals 2 (settling). Otherwise another settling
                // step is posted toward the same target state.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (bottomSheetBehavior.state == 2) {
                        bottomSheetBehavior.setStateInternal(settlingTracker.targetState);
                        return;
                    }
                    return;
                }
                settlingTracker.continueSettlingToState(settlingTracker.targetState);
                return;
            }
            case 2:
                ((DiscreteScrollView) this.target).notifyCurrentItemChanged();
                return;
            case 3: {
                SkyViewController controller = (SkyViewController) this.target;
                OverlayManager overlayManager = controller.overlayManager;
                // The view redraw is requested before the overlays are refreshed.
                controller.renderView.requestRedraw();
                overlayManager.refresh();
                return;
            }
            case 4: {
                // worker.queue.remove() can throw InterruptedException, so it blocks until an
                // event arrives. Each event is handled in order. On interrupt the thread's
                // interrupt flag is restored and the loop goes on taking events.
                EventWorker worker = (EventWorker) this.target;
                while (true) {
                    try {
                        while (true) {
                            worker.handle((Event) worker.queue.remove());
                        }
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 5: {
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                // When animating is false, nothing runs and the runnable is not reposted.
                if (autoScroller.animating) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp ramp = autoScroller.ramp;
                    // A reset restarts the ramp at the current time with no stop time (-1).
                    // deltaTime is set to now, so the first scroll delta is measured from this
                    // frame.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling ends when a stop time is set and its ramp-down period has passed,
                    // or when shouldAnimate() returns false. Either way the runnable is not
                    // reposted.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    boolean needsCancel = autoScroller.needsCancel;
                    View view = autoScroller.target;
                    // A cancel event makes the view drop its own touch gesture before the list is
                    // scrolled from code.
                    if (needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A deltaTime of 0 means the ramp was never started, so no delta can be
                    // computed.
                    if (ramp.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = ramp.getValueAt(now);
                    long elapsed = now - ramp.deltaTime;
                    ramp.deltaTime = now;
                    // Distance is elapsed ms × 4v(1 − v) × velocity, truncated to int, where v is
                    // the ramp value. For example, 16 ms with v = 0.5 and velocity 2 gives factor
                    // 1.0 and 32 px; v = 0.25 gives factor 0.75 and 24 px.
                    autoScroller.list.scrollListBy((int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.velocity));
                    // Reposts for the next animation frame, so scrolling continues until one of
                    // the stop checks above ends it.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 6:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 7:
                try {
                    // Only the two exceptions whose messages match exactly are swallowed: one
                    // thrown after onSaveInstanceState and one for a null fragment host handler.
                    // Any other message is rethrown.
                    androidx.activity.ComponentActivity.superOnBackPressed((androidx.activity.ComponentActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 8: {
                Object pending;
                // pendingData is read and reset to NOT_SET under dataLock, so a value posted after
                // this point is kept for a later run. setValue runs outside the lock.
                synchronized (((LiveData) this.target).dataLock) {
                    pending = ((LiveData) this.target).pendingData;
                    ((LiveData) this.target).pendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pending);
                return;
            }
            case 9: {
                com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) this.target;
                // Registers the request manager as a listener on its own lifecycle.
                requestManager.lifecycle.addListener(requestManager);
                return;
            }
            case 10: {
                View iconView = ((TextInputLayout) this.target).endLayout.endIconView;
                // Clicks the end icon from code, then jumps its drawables to their current state
                // so no state transition animates.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            }
            case 11: {
                ToolbarBar toolbarBar = (ToolbarBar) this.target;
                Window.Callback callback = toolbarBar.windowCallback;
                // Change dispatch is paused while the menu is cleared and rebuilt, and resumed in
                // finally even if a callback throws.
                Menu menu = toolbarBar.getMenu();
                PanelMenu panelMenu = null;
                if (menu instanceof PanelMenu) {
                    panelMenu = (PanelMenu) menu;
                }
                if (panelMenu != null) {
                    panelMenu.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // If either the create callback or the prepare callback returns false, the
                    // menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (panelMenu != null) {
                        panelMenu.startDispatchingChanges();
                    }
                }
            }
            case 12: {
                ((DropDownList) this.target).resolveHoverRunnable = null;
                ((DropDownList) this.target).drawableStateChanged();
                return;
            }
            case 13: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is shown only for a request flagged earlier, and the flag is
                // cleared once it is shown.
                if (searchAutoComplete.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.hasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 14:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 15: {
                FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity = (FullScreenPictureOfTheDayActivity) this.target;
                // Dismisses the dialog only when it is showing; otherwise does nothing.
                if (fullScreenPictureOfTheDayActivity.dialog.isShowing()) {
                    fullScreenPictureOfTheDayActivity.dialog.dismiss();
                    return;
                }
                return;
            }
            case 16: {
                ObjectActivity objectActivity = (ObjectActivity) this.target;
                // Creates a fresh banner view, replaces everything in the container with it, sizes
                // it from the container width in dp and loads a request.
                objectActivity.adView = new AdView(objectActivity);
                objectActivity.adView.setAdUnitId("");
                objectActivity.adContainer.removeAllViews();
                objectActivity.adContainer.addView(objectActivity.adView);
                Display defaultDisplay = objectActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                // When the container is not laid out yet its width is 0, so the display width in
                // pixels is used instead. Dividing by density gives dp: 1080 px at density 2.625
                // gives 411.
                float width = objectActivity.adContainer.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(objectActivity, (int) (width / density));
                objectActivity.adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                objectActivity.adView.loadAd(adRequest);
                return;
            }
            case 17: {
                PlanetDetailActivity planetDetailActivity = (PlanetDetailActivity) this.target;
                // Same steps as kind 16, for the planet detail screen's container.
                planetDetailActivity.adView = new AdView(planetDetailActivity);
                planetDetailActivity.adView.setAdUnitId("");
                planetDetailActivity.adContainer.removeAllViews();
                planetDetailActivity.adContainer.addView(planetDetailActivity.adView);
                Display defaultDisplay = planetDetailActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float width = planetDetailActivity.adContainer.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(planetDetailActivity, (int) (width / density));
                planetDetailActivity.adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                planetDetailActivity.adView.loadAd(adRequest);
                return;
            }
            case 18: {
                SolarSystemActivity solarSystemActivity = (SolarSystemActivity) this.target;
                // Same steps as kind 16, for the solar system screen's container.
                solarSystemActivity.adView = new AdView(solarSystemActivity);
                solarSystemActivity.adView.setAdUnitId("");
                solarSystemActivity.adContainer.removeAllViews();
                solarSystemActivity.adContainer.addView(solarSystemActivity.adView);
                Display defaultDisplay = solarSystemActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float width = solarSystemActivity.adContainer.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(solarSystemActivity, (int) (width / density));
                solarSystemActivity.adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                solarSystemActivity.adView.loadAd(adRequest);
                return;
            }
            case 19: {
                ScrollbarFader fader = (ScrollbarFader) this.target;
                // State 1 cancels the running animator before fading; state 2 fades without
                // cancelling. Both fade from the current animated value to 0 over 500 ms and set
                // state 3. A repeated run in state 3 does nothing.
                int state = fader.animationState;
                ValueAnimator valueAnimator = fader.showHideAnimator;
                switch (state) {
                    case 1:
                        valueAnimator.cancel();
                        fader.animationState = 3;
                        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                        return;
                    case 2:
                        fader.animationState = 3;
                        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                        return;
                    case 3:
                    default:
                        return;
                }
            }
            case 20: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                // When an animator is set it is cast to DefaultItemAnimation, and its four pending
                // lists decide which phases start.
                ItemAnimation itemAnimation = recyclerView.itemAnimator;
                if (itemAnimation != null) {
                    DefaultItemAnimation animation = (DefaultItemAnimation) itemAnimation;
                    ArrayList removals = animation.pendingRemovals;
                    boolean removalsPending = !removals.isEmpty();
                    ArrayList moves = animation.pendingMoves;
                    boolean movesPending = !moves.isEmpty();
                    ArrayList changes = animation.pendingChanges;
                    boolean changesPending = !changes.isEmpty();
                    ArrayList additions = animation.pendingAdditions;
                    boolean additionsPending = !additions.isEmpty();
                    // Each pending removal starts at once, fading alpha to 0 over removeDuration
                    // and being added to removeAnimations.
                    if (removalsPending || movesPending || additionsPending || changesPending) {
                        Iterator removalIterator = removals.iterator();
                        long removeDuration;
                        while (true) {
                            boolean hasNext = removalIterator.hasNext();
                            removeDuration = animation.removeDuration;
                            if (!hasNext) {
                                break;
                            }
                            ItemHolder holder = (ItemHolder) removalIterator.next();
                            View itemView = holder.itemView;
                            ViewPropertyAnimator animate = itemView.animate();
                            animation.removeAnimations.add(holder);
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animation, holder, animate, itemView))
                                    .start();
                        }
                        removals.clear();
                        // Pending moves are copied into a batch, recorded in movesList and
                        // cleared. They start immediately without removals, or after
                        // removeDuration on the first item's view otherwise. Changes follow the
                        // same rule.
                        if (movesPending) {
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            animation.movesList.add(moveBatch);
                            moves.clear();
                            PendingAnimationRunner moveRunner = new PendingAnimationRunner(animation, moveBatch, 0);
                            if (removalsPending) {
                                View moveView = ((MoveInfo) moveBatch.get(0)).holder.itemView;
                                moveView.postOnAnimationDelayed(moveRunner, removeDuration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (changesPending) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            animation.changesList.add(changeBatch);
                            changes.clear();
                            PendingAnimationRunner changeRunner = new PendingAnimationRunner(animation, changeBatch, 1);
                            if (removalsPending) {
                                View changeView = ((ChangeInfo) changeBatch.get(0)).oldHolder.itemView;
                                changeView.postOnAnimationDelayed(changeRunner, removeDuration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (additionsPending) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            animation.additionsList.add(additionBatch);
                            additions.clear();
                            PendingAnimationRunner additionRunner = new PendingAnimationRunner(animation, additionBatch, 2);
                            // Additions wait for removals plus the longer of moves and changes.
                            // With removeDuration 100, moveDuration 200 and changeDuration 300,
                            // they wait 100 + 300 = 400 ms; with only moves pending and no
                            // removals, they wait 200 ms.
                            if (removalsPending || movesPending || changesPending) {
                                long removeDelay = removalsPending ? removeDuration : 0L;
                                long totalDelay = Math.max(movesPending ? animation.moveDuration : 0L, changesPending ? animation.changeDuration : 0L) + removeDelay;
                                View additionView = ((ItemHolder) additionBatch.get(0)).itemView;
                                additionView.postOnAnimationDelayed(additionRunner, totalDelay);
                            } else {
                                additionRunner.run();
                            }
                        }
                    }
                }
                // Cleared on every path, including when no animator is set or nothing is pending.
                recyclerView.postedAnimatorRunner = false;
                return;
            }
            case 21:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 22: {
                TableChangeTracker tracker = (TableChangeTracker) this.target;
                // The read lock is held for the whole database step and released in finally,
                // including on the early return.
                Lock lock = tracker.database.closeLock.readLock();
                lock.lock();
                Set set;
                try {
                    // Returns without notifying when the tracker is not ready, when no refresh was
                    // pending, or when a transaction is already open. compareAndSet also clears
                    // the pending flag.
                    if (!tracker.isReady() || !tracker.pendingRefresh.compareAndSet(true, false)
                            || tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    WritableDatabase database = tracker.database.getOpenHelper().getWritableDatabase();
                    database.beginTransaction();
                    try {
                        set = readInvalidatedIds();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (IllegalStateException e) {
                    // A closed or failing database is logged and treated as an empty set, so no
                    // observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    set = EmptySetHolder.INSTANCE;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    set = EmptySetHolder.INSTANCE;
                } finally {
                    lock.unlock();
                }
                // Every observer entry gets the same id set, iterated while holding the observers
                // lock.
                if (!set.isEmpty()) {
                    synchronized (tracker.observers) {
                        Iterator observerIterator = tracker.observers.iterator();
                        while (true) {
                            EntryIterator entries = (EntryIterator) observerIterator;
                            if (!entries.hasNext()) {
                                return;
                            }
                            ((ObserverEntry) ((Map.Entry) entries.next()).getValue()).notifyChanged(set);
                        }
                    }
                }
                return;
            }
            case 23: {
                DiagnosticActivity diagnosticActivity = (DiagnosticActivity) this.target;
                String gpsStatus;
                try {
                    // A missing gps provider overrides the enabled or disabled text, and a
                    // SecurityException substitutes its own text.
                    LocationProvider provider = diagnosticActivity.locationManager.getProvider("gps");
                    String providerStatus = diagnosticActivity.locationManager.isProviderEnabled("gps") ? diagnosticActivity.getString(2131951819) : diagnosticActivity.getString(2131951801);
                    if (provider == null) {
                        providerStatus = diagnosticActivity.getString(2131952156);
                    }
                    gpsStatus = providerStatus;
                } catch (SecurityException securityException) {
                    gpsStatus = diagnosticActivity.getString(2131952196);
                }
                diagnosticActivity.setText(2131361994, gpsStatus);
                // Written as latitude, comma, longitude, using default number formatting.
                LatLong location = diagnosticActivity.modelHolder.model.location;
                StringBuilder sb = new StringBuilder();
                sb.append(location.latitude);
                sb.append(", ");
                sb.append(location.longitude);
                diagnosticActivity.setText(2131361998, sb.toString());
                MagneticCorrection correction = ((SkyModel) diagnosticActivity.skyModel).magneticCorrection;
                Intrinsics.checkNotNull(correction);
                // The absolute declination is shown with a direction word chosen by sign; a value
                // of exactly 0 takes the second word.
                float declination = correction.getDeclination();
                diagnosticActivity.setText(2131361999, Math.abs(declination) + " " + diagnosticActivity.getString(declination > 0.0f ? 2131951813 : 2131952357) + " " + diagnosticActivity.getString(2131951769));
                Vec3 lineOfSight = ((SkyModel) diagnosticActivity.skyModel).getPointing().lineOfSight.copy();
                // Right ascension is the line-of-sight angle in the x-y plane in degrees, at 15°
                // per hour. For example, 97.5° gives 6.5, so the text is "6h 30m 0s ". The
                // declination, asin(z) in degrees, is appended after a comma.
                float rightAscension = util.MathUtil.angle(lineOfSight.y, lineOfSight.x) * 57.295776f;
                int hours = (int) rightAscension / 15;
                float minutesWithFraction = (rightAscension / 15.0f - hours) * 60.0f;
                int minutes = (int) minutesWithFraction;
                String rightAscensionText = hours + "h " + minutes + "m " + (int) ((minutesWithFraction - minutes) * 60.0f) + "s ";
                diagnosticActivity.setText(2131362002, rightAscensionText + ", " + (float) Math.asin(lineOfSight.z) * 57.295776f);
                Date time = ((SkyModel) diagnosticActivity.skyModel).getTime();
                // Both formatters use the same pattern. The UTC one has its zone set; the local
                // one keeps the default time zone.
                DateFormat utcFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                DateFormat localFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
                diagnosticActivity.setText(2131362008, utcFormat.format(time));
                diagnosticActivity.setText(2131361997, localFormat.format(time));
                NetworkInfo activeNetworkInfo = diagnosticActivity.connectivityManager.getActiveNetworkInfo();
                // With no active network, or one not connected, the second text is used and no
                // suffix is added.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                String networkStatus = diagnosticActivity.getString(connected ? 2131951757 : 2131951802);
                if (connected) {
                    // Wi-Fi and mobile connections each append their own suffix.
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkStatus = StringBuilders.of(networkStatus).append(diagnosticActivity.getString(2131952361)).toString();
                    }
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        networkStatus = StringBuilders.of(networkStatus).append(diagnosticActivity.getString(2131951715)).toString();
                    }
                }
                diagnosticActivity.setText(2131362000, networkStatus);
                // While continueUpdates is true, the whole refresh re-posts itself every 500 ms.
                if (diagnosticActivity.continueUpdates) {
                    diagnosticActivity.handler.postDelayed(this, 500L);
                    return;
                }
                return;
            }
            case 24: {
                DynamicStarMapActivity dynamicStarMapActivity = (DynamicStarMapActivity) this.target;
                // The dialog is shown unless the preference is true (default false). Showing it
                // also turns auto mode off in both the preferences and the activity. Otherwise
                // only a long toast appears.
                if (!dynamicStarMapActivity.preferences.getBoolean("no warn about missing sensors", false)) {
                    Log.d(DynamicStarMapActivity.TAG, "showing no sensor dialog");
                    dynamicStarMapActivity.noSensorsDialog.show(dynamicStarMapActivity.fragmentManager, "No sensors dialog");
                    dynamicStarMapActivity.preferences.edit().putBoolean("auto_mode", false).apply();
                    dynamicStarMapActivity.setAutoMode(false);
                    return;
                }
                Log.d(DynamicStarMapActivity.TAG, "showing no sensor toast");
                Toast.makeText(dynamicStarMapActivity, 2131952160, Toast.LENGTH_LONG).show();
                return;
            }
            default:
                while (true) {
                    // Each pass takes the next task while holding the scheduler lock. A null task
                    // ends the loop and run returns.
                    TaskScheduler scheduler = (TaskScheduler) this.target;
                    ScheduledTask task;
                    synchronized (scheduler) {
                        task = scheduler.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskGroup group = task.queue;
                    Intrinsics.checkNotNull(group);
                    // Start and finish logs and timing happen only when FINE is loggable.
                    // Otherwise startNanos is -1 and is not read.
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        TaskLogs.log(task, group, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        // If runTask throws, this same runnable is submitted to the executor
                        // before the failure propagates. The failure duration is logged in finally
                        // when logging is on.
                        TaskScheduler.runTask(scheduler, task);
                    } catch (Throwable failure) {
                        try {
                            // hand the loop over to a fresh worker before propagating
                            ((ThreadPoolExecutor) scheduler.backend.executor).execute(this);
                            throw failure;
                        } finally {
                            if (loggable) {
                                TaskLogs.log(task, group, Intrinsics.stringPlus("failed a run in ", TaskLogs.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        TaskLogs.log(task, group, Intrinsics.stringPlus("finished run in ", TaskLogs.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
        }
    }
}
