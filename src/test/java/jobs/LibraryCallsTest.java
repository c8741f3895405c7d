package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testutil.Host.idle;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.*;

import app.compass.DispatchTask;
import app.customtabs.*;
import app.messaging.*;
import app.shape.*;
import app.telemetry.proto.*;
import app.work.*;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.google.firebase.encoders.*;
import com.google.firebase.encoders.config.EncoderConfig;

import db.statement.DatabaseConfiguration;
import factory.CreationArgs;
import factory.InitializerEntry;
import host.DelegateImpl;
import http.Protocol;
import image.callback.ImageLoadCallback;
import load.LoadOptions;
import menu.*;
import migration.SchemaMigration;
import model.*;
import model.loader.*;
import recycler.*;
import sqlite.Database;
import sqlite.WritableDatabase;
import widget.ActionPresenter;

import java.io.*;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import testutil.Host;

/**
 * The first commit's library pieces, each through the stand-ins it calls, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryCallsTest {
    static Activity show(View content) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(content, new ViewGroup.LayoutParams(300, 400));
        idle(20);
        return a;
    }

    static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, h));
    }

    @Test
    public void l1OkioAndOkHttp() throws Exception {
        assertArrayEquals(new byte[] {0x4f, 0x6b, 0x0a}, OrientedHelper.decodeHex("4f6B0a").data);
        assertEquals(OrientedHelper.decodeHex("4f6b0a"), OrientedHelper.encodeUtf8("Ok\n"));
        assertEquals("Ok\n", OrientedHelper.encodeUtf8("Ok\n").utf8);
        byte[] raw = {1, 2};
        var copy = OrientedHelper.toByteString(raw);
        raw[0] = 9;
        assertArrayEquals(new byte[] {1, 2}, copy.data);
        var protocols = List.of(Protocol.HTTP_1_0, Protocol.HTTP_1_1, Protocol.HTTP_2);
        assertEquals(List.of("http/1.1", "h2"), OrientedHelper.filterProtocols(protocols));
        assertEquals("\bhttp/1.1\u0002h2", new String(OrientedHelper.encodeProtocols(protocols), "UTF-8"));
        HeadersBuilder builder = new HeadersBuilder();
        builder.headers.put("User-Agent", "sky");
        Map headers = (Map) new ImageLoadCallback(builder).payload;
        builder.headers.put("Accept", "*/*");
        assertEquals(Map.of("User-Agent", "sky"), headers);
        assertThrows(UnsupportedOperationException.class, () -> headers.put("a", "b"));
        // The runner loop (DispatchTask default kind) runs a scheduled task.
        CountDownLatch done = new CountDownLatch(1);
        new tasks.TaskScheduler(new tasks.TaskScheduler.Backend()).newQueue().schedule(new tasks.ScheduledTask("tick") {
            public long runOnce() {
                done.countDown();
                return -1L;
            }
        }, 0L);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void l2Glide() throws Exception {
        var reader = new ImageLoadCallback(new ByteArrayInputStream(new byte[] {0x12, 0x34, 0x56, 1, 2, 3, 4, 5}), 0);
        assertEquals(0x1234, reader.readUnsignedShort());
        assertEquals(1, reader.skip(1));
        assertEquals(1, reader.readByte());
        assertEquals(4, reader.readFully(8, new byte[8]));
        ImageView view = new ImageView(Host.app());
        view.setMaxWidth(120);
        var target = new ImageLoadCallback(new WeakReference<>(view), 0);
        ColorDrawable red = new ColorDrawable(Color.RED);
        assertTrue(target.setDrawable(red));
        assertEquals(List.of(red, view, view.hashCode(), 120, 0), List.of(view.getDrawable(), target.getImageView(), target.getViewHashCode(),
                ImageLoadCallback.readIntField(view, "mMaxWidth"), ImageLoadCallback.readIntField(view, "mMaxHeight")));
        var loader = new TimeoutUrlLoader(new common.ValueHolder(new UrlCache(9)));
        LoadOptions options = new LoadOptions();
        LoadResult first = loader.buildLoadData(new RemoteUrl("http://127.0.0.1/p"), 1, 1, options);
        options.values.put(TimeoutUrlLoader.TIMEOUT, 700);
        var fetcher = (HttpUrlFetcher) loader.buildLoadData(new RemoteUrl("http://127.0.0.1/p"), 1, 1, options).fetcher;
        assertSame(first.sourceKey, fetcher.url);
        assertEquals(2500, ((HttpUrlFetcher) first.fetcher).timeoutMs);
        assertEquals(700, fetcher.timeoutMs);
        LoaderRegistry registry = new LoaderRegistry();
        DataLoader files = new TimeoutUrlLoader(null);
        DataLoader uris = new TimeoutUrlLoader(null);
        registry.entries.add(new Object[] {File.class, InputStream.class, (DataLoaderFactory) r -> files});
        registry.entries.add(new Object[] {Uri.class, InputStream.class, (DataLoaderFactory) r -> uris});
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var media = (AndroidUriLoader) new Receivers(activity, InputStream.class, null).buildLoader(registry);
        assertEquals(List.of(files, uris, Host.app()), List.of(media.fileLoader, media.uriLoader, media.context));
        Uri image = Uri.parse("content://media/external/images/media/5");
        assertTrue(media.handles(image));
        assertFalse(media.handles(Uri.parse("content://org.example.files/5")));
        LoadResult data = media.buildLoadData(image, 40, 30, new LoadOptions());
        assertEquals(new keys.ValueKey(image), data.sourceKey);
        assertTrue(data.fetcher instanceof MediaUriFetcher);
        assertTrue(new OrientedHelper(23).newInstance() instanceof resource.ArrayPool);
        Bitmap bitmap = new OrientedHelper(0).createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        new OrientedHelper(0).recycleBitmap(bitmap);
        assertTrue(bitmap.isRecycled());
        assertEquals("97", new OrientedHelper(16).hashString("a"));
        assertEquals(new BigInteger(MessageDigest.getInstance("MD5").digest("a".getBytes())).abs().toString(36), new OrientedHelper(0).hashString("a"));
    }

    static class Receivers extends ReceiverLoaderBase {
        final IntentFilter filter;
        int resets;
        Receivers(Context context, Class<?> out, IntentFilter filter) {
            super(context, out);
            this.filter = filter;
        }
        Receivers(DelegateImpl delegate, IntentFilter filter) {
            super(delegate);
            this.filter = filter;
        }
        public IntentFilter createFilter() { return filter; }
        public int getCode() { return 0; }
        public void reset() { resets++; }
    }

    @Test
    public void l3Lists() {
        Context c = Host.app();
        Point out = new Point();
        new OrientedHelper(14).shiftPoint(new Point(10, 20), 5, out);
        assertEquals(new Point(10, 15), out);
        assertFalse(new OrientedHelper(14).isVisible(new Point(110, 500), 20, 20, 100, 0));
        // DispatchTask 19 fades the shown scrollbar out over 500 ms.
        RecyclerView grid = new RecyclerView(c, null);
        show(grid);
        ScrollbarFader fader = new ScrollbarFader(grid);
        fader.show();
        idle(600);
        assertEquals(2, fader.animationState);
        new DispatchTask(fader, 19).run();
        assertEquals(3, fader.animationState);
        idle(600);
        assertEquals(0, fader.animationState);
        // DispatchTask 5 scrolls the list frame by frame while the ramp runs.
        ListView list = new ListView(c);
        list.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, Collections.nCopies(40, "row")));
        show(list);
        var scroller = new autoscroll.ListAutoScroller(list);
        scroller.animating = scroller.needsReset = true;
        scroller.ramp.velocity = 2f;
        new DispatchTask(scroller, 5).run();
        idle(300);
        assertTrue(list.canScrollList(-1));
        scroller.ramp.requestStop();
        idle(700);
        assertFalse(scroller.animating);
    }

    static class Sky extends ViewModel {
        final Object name;
        Sky(Object name) { this.name = name; }
    }

    @Test
    public void l4AppCompatMaterial() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        boolean[] prepare = {true};
        Window.Callback window = proxy(Window.Callback.class, (p, m, a) -> {
            calls.add(m.getName());
            if (m.getName().equals("onCreatePanelMenu")) ((Menu) a[1]).add("Rate");
            return m.getReturnType() != boolean.class ? null : !m.getName().equals("onPreparePanel") || prepare[0];
        });
        // A chosen item goes from the menu view (ImageLoadCallback 0) through the toolbar to the window callback.
        ActionMenuView menuView = new ActionMenuView(activity);
        Toolbar toolbar = new Toolbar(activity);
        toolbar.onMenuItemClickListener = new host.ToolbarMenuListener(new DelegateImpl(activity, window));
        menuView.onMenuItemClickListener = new widget.ToolbarItemForwarder(toolbar);
        MenuTree bar = new MenuTree(activity);
        bar.callback = new ImageLoadCallback(menuView, 0);
        assertTrue(bar.performItemAction(bar.add("Share")));
        assertEquals(List.of("onMenuItemSelected"), calls);
        // Closing a submenu closes its root first; the root is never collapsed.
        List<Object> closed = new ArrayList<>();
        PresenterCallback recorder = new PresenterCallback() {
            public void onCloseMenu(MenuTree m, boolean all) { closed.add(m); }
            public boolean collapseItem(MenuTree m) { return closed.add("collapse"); }
        };
        ActionPresenter presenter = new ActionPresenter();
        ActionPresenter nextPresenter = new ActionPresenter();
        presenter.callback = nextPresenter.callback = recorder;
        MenuTree root = new MenuTree(activity);
        MenuTree next = new MenuTree(activity);
        presenter.initForMenu(root);
        nextPresenter.initForMenu(next);
        MenuItemModel more = (MenuItemModel) root.add("More");
        NestedMenu sub = new NestedMenu(activity, root, more);
        var roles = new ImageLoadCallback(presenter, 0);
        roles.onCloseMenu(sub, true);
        assertEquals(List.of(root, sub), closed);
        assertFalse(roles.collapseItem(root));
        assertTrue(roles.collapseItem(sub));
        CascadingPopup popup = new CascadingPopup();
        popup.shownMenus.addAll(List.of(new PopupEntry(root), new PopupEntry(next)));
        closed.clear();
        new ImageLoadCallback(popup, 0).scheduleMenuShow(root, more);
        idle(150);
        assertTrue(closed.isEmpty());
        idle(60);
        assertEquals(List.of(next), closed);
        CreationArgs args = new CreationArgs();
        args.put("name", "Vega");
        var models = new ImageLoadCallback(new InitializerEntry[] {new InitializerEntry(Sky.class, a -> new Sky(a.get("name")))});
        assertEquals("Vega", ((Sky) models.create(Sky.class, args)).name);
        assertEquals("No initializer set for given class androidx.lifecycle.ViewModel",
                assertThrows(IllegalArgumentException.class, () -> models.create(ViewModel.class, args)).getMessage());
        Receivers wrapper = new Receivers(activity, null, null);
        MenuItem wrapped = wrapper.wrapMenuItem(more);
        assertEquals("More", wrapped.getTitle());
        assertSame(wrapped, wrapper.wrapMenuItem(more));
        assertSame(wrapped, wrapper.wrapMenuItem(wrapped));
        Receivers night = new Receivers(new DelegateImpl(activity, window), new IntentFilter("jobs.NIGHT"));
        night.register();
        activity.sendBroadcast(new Intent("jobs.NIGHT"));
        idle(10);
        night.unregister();
        night.unregister(); // a second time is harmless
        activity.sendBroadcast(new Intent("jobs.NIGHT"));
        idle(10);
        assertEquals(1, night.resets);
        // DispatchTask 1 gives a settling sheet its target state once nothing is left to settle.
        View sheet = new View(activity);
        show(sheet);
        var behavior = new com.google.android.material.bottomsheet.BottomSheetBehavior(sheet);
        behavior.state = 2;
        new sheet.SettlingTracker(behavior).continueSettlingToState(3);
        idle(50);
        assertEquals(3, behavior.state);
        var back = Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        var toolbarBar = new appbar.ToolbarBar(activity, window);
        new DispatchTask(toolbarBar, 11).run();
        assertEquals(1, toolbarBar.getMenu().size());
        prepare[0] = false;
        new DispatchTask(toolbarBar, 11).run();
        assertEquals(0, toolbarBar.getMenu().size());
        var dropDown = new dropdown.DropDownList(activity);
        dropDown.resolveHoverRunnable = () -> { };
        new DispatchTask(dropDown, 12).run();
        assertNull(dropDown.resolveHoverRunnable);
        SearchView search = new SearchView(activity);
        show(search);
        search.query.hasPendingShowSoftInputRequest = true;
        new DispatchTask(search.query, 13).run();
        assertFalse(search.query.hasPendingShowSoftInputRequest);
        assertTrue(shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }

    static SchemaMigration migration(int from, int to) {
        return new SchemaMigration(from, to) {
            public void migrate(WritableDatabase db) { }
        };
    }

    @Test
    public void l5Room() {
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback schema = new androidx.sqlite.db.SupportSQLiteOpenHelper.Callback(1) {
            public void onCreate(WritableDatabase db) {
                db.execSQL("CREATE TABLE planet (name TEXT)");
                db.execSQL("CREATE TABLE star (name TEXT)");
            }
        };
        Database db = new Database(new DatabaseConfiguration(Host.app(), "l5.db", schema, false, false), Runnable::run, "planet", "star") { };
        List<Set<String>> told = new ArrayList<>();
        db.invalidationTracker.addObserver(told::add, "star");
        assertTrue(db.invalidationTracker.isReady());
        WritableDatabase w = db.getOpenHelper().getWritableDatabase();
        w.execSQL("INSERT INTO star VALUES (?)", "Vega");
        db.invalidationTracker.refreshVersionsAsync();
        assertEquals(List.of(Set.of("star")), told);
        db.invalidationTracker.refreshVersionsAsync();
        w.execSQL("INSERT INTO planet VALUES (?)", "Mars");
        DispatchTask reader = new DispatchTask(db.invalidationTracker, 22);
        assertEquals(Set.of(0), new HashSet<>(reader.readInvalidatedIds()));
        assertTrue(reader.readInvalidatedIds().isEmpty());
        assertEquals(1, told.size());
        var migrations = new ImageLoadCallback(5);
        SchemaMigration m13 = migration(1, 3);
        SchemaMigration m12 = migration(1, 2);
        SchemaMigration m12b = migration(1, 2);
        SchemaMigration m23 = migration(2, 3);
        migrations.addMigrations(m13, m12, m23, m12b);
        Map byStart = (Map) migrations.payload;
        assertEquals(List.of(1, 2), new ArrayList<>(byStart.keySet()));
        assertEquals(List.of(2, 3), new ArrayList<>(((Map) byStart.get(1)).keySet()));
        assertSame(m12b, ((Map) byStart.get(1)).get(2));
    }

    @Test
    public void l6WorkManager() throws Exception {
        Context c = Host.app();
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback schema = new androidx.sqlite.db.SupportSQLiteOpenHelper.Callback(1) {
            public void onCreate(WritableDatabase db) {
                db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY, state INTEGER, worker_class_name TEXT)");
                db.execSQL("CREATE TABLE WorkTag (tag TEXT, work_spec_id TEXT)");
            }
        };
        WorkDatabase db = new WorkDatabase(new DatabaseConfiguration(c, null, schema, false, false), Runnable::run);
        WritableDatabase w = db.getOpenHelper().getWritableDatabase();
        w.execSQL("INSERT INTO WorkSpec VALUES (?, ?, ?)", "sync", 0, "SyncWorker");
        w.execSQL("INSERT INTO WorkTag VALUES (?, ?)", "daily", "sync");
        WorkProcessor processor = new WorkProcessor(db);
        ArrayList tags = new ArrayList();
        assertEquals("SyncWorker", ((WorkItem) new WorkSpecListCallable(processor, tags, "sync").call()).workerClassName);
        assertEquals(List.of("daily"), tags);
        // ObjectManagerUpdateTask 0 reports the future's result, and a failure as a request to run again.
        List<String> done = new ArrayList<>();
        CompletionListener listener = (id, again) -> done.add(id.workSpecId + "=" + again);
        futures.ResultFuture<Boolean> ran = new futures.ResultFuture<>();
        futures.ResultFuture<Boolean> failed = new futures.ResultFuture<>();
        ran.set(false);
        failed.setException(new IOException("disk"));
        new ObjectManagerUpdateTask(listener, new WorkSpecId("sync", 0), ran, 0).run();
        new ObjectManagerUpdateTask(listener, new WorkSpecId("sync", 0), failed, 0).run();
        assertEquals(List.of("sync=false", "sync=true"), done);
        // DeferredRunnable reports an unknown spec as done, without a rerun.
        new DeferredRunnable(processor, new WorkSpecId("gone", 0)).run();
        assertTrue(ShadowLog.getLogsForTag("WM-Processor").get(0).msg.endsWith("reschedule = false"));
        c.registerReceiver(new ConstraintProxyUpdateReceiver(), new IntentFilter(ConstraintProxyUpdateReceiver.ACTION));
        c.sendBroadcast(new Intent(ConstraintProxyUpdateReceiver.ACTION).putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true));
        Host.run(300);
        PackageManager pm = c.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(c, ConstraintProxy$BatteryNotLowProxy.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(c, ConstraintProxy$NetworkStateProxy.class)));
        List<Object> got = new ArrayList<>();
        var main = new android.os.Handler(Looper.getMainLooper());
        callbacks.ResultConsumer consumer = got::add;
        new ObjectManagerUpdateTask((Callable) () -> "Ceres", consumer, main, 6).run();
        new ObjectManagerUpdateTask((Callable) () -> { throw new IOException(); }, consumer, main, 6).run();
        Request orbit = new Request();
        new ObjectManagerUpdateTask(new RequestManager((request, frame) -> got.add(request)), orbit, new render.RenderFrame(), 7).run();
        assertEquals(List.of(orbit), got);
        idle(10);
        assertEquals(Arrays.asList(orbit, "Ceres", null), got);
        View view = new View(c);
        view.setVisibility(View.GONE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        ui.Overlay overlay = new ui.Overlay();
        new ObjectManagerUpdateTask(view, new views.ViewState(), overlay, animator).run();
        assertSame(overlay, view.getTag());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(animator.isStarted());
    }

    @Test
    public void l7MessagingNames() {
        assertSame(MessageType.IAM, MessageType.fromString("iam"));
        assertTrue(MessageType.IAM.equalsName("iam"));
        assertSame(Attribution.DIRECT, Attribution.Companion.fromString("direct"));
    }

    /**
     * The caller's side of firebase-encoders: a registry and a context writing name=value; nested {} and lists [].
     */
    static final class Writer implements InvocationHandler {
        final Map<Class<?>, ObjectEncoder> encoders = new HashMap<>();
        final StringBuilder out = new StringBuilder();
        final ObjectEncoderContext context = proxy(ObjectEncoderContext.class, this);
        public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
            if (proxy != context) {
                encoders.put((Class<?>) a[0], (ObjectEncoder) a[1]);
                return proxy;
            }
            out.append(a[0] instanceof FieldDescriptor ? ((FieldDescriptor) a[0]).getName() : a[0]).append('=');
            write(a[1]);
            out.append(';');
            return proxy;
        }
        void write(Object value) throws IOException {
            if (value instanceof List) {
                out.append('[');
                for (Object o : (List) value) write(o);
                out.append(']');
            } else if (value != null && encoders.containsKey(value.getClass())) {
                out.append('{');
                encoders.get(value.getClass()).encode(value, context);
                out.append('}');
            } else {
                out.append(value);
            }
        }
    }

    static AndroidClientInfo client(String model, String mccMnc) {
        return new AndroidClientInfo(35, model, "h", "d", "p", "o", "G", "f", "en", "US", mccMnc, "42");
    }

    @Test
    public void l8Telemetry() throws Exception {
        Writer writer = new Writer();
        EncoderConfigurator.INSTANCE.configure(proxy(EncoderConfig.class, writer));
        assertEquals(12, writer.encoders.size());
        assertSame(LogRequestEncoder.INSTANCE, writer.encoders.get(LogRequestImpl.class));
        LogEvent event = new LogEventImpl(1000L, 7, "sky", new ClientInfoImpl("ANDROID", client("Pixel", null)), null, null);
        writer.write(new LogRequestImpl(List.of(event)));
        assertEquals("{logRequest=[{eventTimeMs=1000;eventCode=7;logSourceName=sky;clientInfo={clientType=ANDROID;androidClientInfo={sdkVersion=35;model=Pixel;"
                + "hardware=h;device=d;product=p;osBuild=o;manufacturer=G;fingerprint=f;locale=en;country=US;mccMnc=null;applicationBuild=42;};};"
                + "networkConnectionInfo=null;qosTier=null;}];}", writer.out.toString());
        assertEquals(client("Pixel", null), client("Pixel", null));
    }

    @Test
    public void l9CustomTabsSession() {
        List<IBinder> callbacks = new ArrayList<>();
        int[] answer = {1};
        Binder service = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                callbacks.add(data.readStrongBinder());
                reply.writeNoException();
                reply.writeInt(code == 3 ? answer[0] : 0);
                return true;
            }
        };
        ComponentName browser = new ComponentName("org.example.browser", "TabsService");
        TabsServiceConnection connection = new TabsServiceConnection(new aidl.ServiceStub(service), browser) { };
        TabsSession session = connection.openSession();
        assertSame(callbacks.get(0), session.callback);
        assertSame(browser, session.componentName);
        assertSame(session.callback, session.callback.queryLocalInterface("android.support.customtabs.ICustomTabsCallback"));
        answer[0] = 0;
        assertNull(connection.openSession());
    }

    @Test
    public void l10ProfileInstallerClosingDisplay() throws Exception {
        Context c = Host.app();
        String install = ProfileInstallReceiver.ACTION_INSTALL_PROFILE;
        c.registerReceiver(new ProfileInstallReceiver(), new IntentFilter(install));
        c.sendBroadcast(new Intent(install));
        idle(10);
        new ImageLoadCallback(null, 0).logDiagnostic();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProfileInstaller")) logged.add(item.type + " " + item.msg + " " + item.throwable);
        assertEquals(List.of("6 RESULT_BASELINE_PROFILE_NOT_FOUND java.io.FileNotFoundException: dexopt/baseline.prof",
                "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED null"), logged);
        IOException primary = new IOException("read");
        IOException close = new IOException("close");
        var suppressor = new ImageLoadCallback(Throwable.class.getMethod("addSuppressed", Throwable.class), 0);
        suppressor.addSuppressed(null, primary, close);
        assertArrayEquals(new Throwable[] {close}, primary.getSuppressed());
    }

    @Test
    public void rulesHexSuffixAndStreamEnd() throws Exception {
        assertEquals("Unexpected hex string: abc", assertThrows(IllegalArgumentException.class, () -> OrientedHelper.decodeHex("abc")).getMessage());
        assertEquals(0, OrientedHelper.decodeHex("").data.length);
        byte[] suffixes = "ac.uk\nco.uk\ncom\nuk\n".getBytes("UTF-8");
        assertEquals("co.uk", OrientedHelper.findSuffix(suffixes, new byte[][] {"co".getBytes(), "uk".getBytes()}, 0));
        assertEquals("uk", OrientedHelper.findSuffix(suffixes, new byte[][] {"co".getBytes(), "uk".getBytes()}, 1));
        assertEquals("com", OrientedHelper.findSuffix(suffixes, new byte[][] {"com".getBytes()}, 0));
        assertNull(OrientedHelper.findSuffix(suffixes, new byte[][] {"co".getBytes()}, 0));
        assertNull(OrientedHelper.findSuffix(suffixes, new byte[][] {"org".getBytes()}, 0));
        Class<? extends Throwable> end = com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException.class;
        var oneByte = new ImageLoadCallback(new ByteArrayInputStream(new byte[] {1}), 0);
        assertThrows(end, oneByte::readUnsignedShort);
        assertThrows(end, oneByte::readByte);
        assertThrows(end, () -> oneByte.readFully(4, new byte[4]));
        assertEquals(0, oneByte.readFully(0, new byte[4]));
        var twoBytes = new ImageLoadCallback(new ByteArrayInputStream(new byte[] {1, 2}), 0);
        assertEquals(0, twoBytes.skip(-1));
        assertEquals(2, twoBytes.skip(5));
        assertEquals(0, twoBytes.skip(5));
    }

    @Test
    public void rulesAnimationDelays() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Context c = Host.app();
        RecyclerView rv = new RecyclerView(c, null);
        ItemHolder[] h = new ItemHolder[5];
        for (int i = 0; i < 5; i++) rv.addView(new View(c), 50, 50);
        show(rv);
        for (int i = 0; i < 5; i++) h[i] = new ItemHolder(rv.getChildAt(i));
        DefaultItemAnimation animation = (DefaultItemAnimation) rv.itemAnimator;
        animation.animateAdd(h[0]);
        animation.animateChange(h[1], h[2]);
        animation.animateMove(h[3], 30, 0);
        animation.animateRemove(h[4]);
        rv.postedAnimatorRunner = true;
        // Removals start at once; moves and changes after the 120 ms removal; additions after 120 + max(250, 250).
        new DispatchTask(rv, 20).run();
        assertFalse(rv.postedAnimatorRunner || animation.hasPending());
        assertEquals(List.of(h[4]), animation.removeAnimations);
        idle(100);
        assertEquals(List.of(1, 1, 1), List.of(animation.movesList.size(), animation.changesList.size(), animation.additionsList.size()));
        idle(40);
        assertEquals(List.of(List.of(h[0])), animation.additionsList);
        assertTrue(animation.movesList.isEmpty() && animation.changesList.isEmpty());
        idle(200);
        assertEquals(1, animation.additionsList.size());
        idle(60);
        assertTrue(animation.additionsList.isEmpty());
        idle(500);
        assertNull(h[4].itemView.getParent());
        // Additions alone start at once.
        animation.animateAdd(h[1]);
        new DispatchTask(rv, 20).run();
        assertTrue(animation.additionsList.isEmpty());
    }

    @Test
    public void rulesFallbacksAndHashing() {
        assertEquals(List.of(MessageType.NOTIFICATION, MessageType.NOTIFICATION, MessageType.NOTIFICATION),
                List.of(MessageType.fromString(null), MessageType.fromString("IAM"), MessageType.fromString("push")));
        assertEquals(List.of(Attribution.UNATTRIBUTED, Attribution.UNATTRIBUTED), List.of(Attribution.Companion.fromString(null), Attribution.Companion.fromString("none")));
        AndroidClientInfo a = client("Pixel", null);
        assertEquals(a.hashCode(), client("Pixel", null).hashCode());
        assertNotEquals(a, client("Pixel", "310260"));
        assertNotEquals(client("Pixel", "310260"), a);
        assertNotEquals(a, client("Nexus", null));
        assertNotEquals(a.hashCode(), client("Nexus", null).hashCode());
        // A suppressed exception that cannot be attached is logged instead.
        List<String> warnings = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord r) { warnings.add(r.getLevel() + " " + r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        closing.CloseSupport.logger.addHandler(handler);
        try {
            new ImageLoadCallback(String.class.getMethods()[0], 0).addSuppressed(new StringReader("sky"), new IOException(), new IOException());
        } finally {
            closing.CloseSupport.logger.removeHandler(handler);
        }
        assertEquals(1, warnings.size());
        assertTrue(warnings.get(0).startsWith("WARNING Suppressing exception thrown when closing java.io.StringReader@"));
    }
}
