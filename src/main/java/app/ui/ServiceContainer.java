/*
 * Builds one set of activity-scoped providers over an ActivityHolder and an AppModule, and wraps
 * every ModuleProvider in DoubleCheck so each object is made on its first get() and then reused.
 * ModuleProvider reads ActivityHolder.activity only inside get(), so the holder's activity may be
 * assigned after this constructor runs, as long as it is set before the first get().
 */
package app.ui;

import di.DependencyFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import modules.AppModule;

/**
 * Wires the activity-scoped providers. Each id passed to ModuleProvider must match its switch, so
 * renumbering one side requires updating the other.
 */
public final class ServiceContainer {
    public final AppModule appModule;
    public final Provider activityProvider;
    public final Provider activityRefProvider;
    public final Provider activityContextProvider;
    public final DependencyFactory sharedPrefsFactory;
    public final Provider alertSoundProvider;
    public final Provider clickSoundProvider;
    public final Provider handlerProvider;
    public final Provider fragmentManagerProvider;
    public final Provider timerProvider;
    public final Provider infoProvider;
    public final Provider dataProvider;
    public final Provider detailProvider;
    public final Provider animationProvider;

    public ServiceContainer(ActivityHolder activityHolder, AppModule appModule) {
        this.appModule = appModule;
        // Ids 2, 1 and 0 all resolve to the same activity instance.
        this.activityProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 2));
        this.activityRefProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 1));
        this.activityContextProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 0));
        // Takes the app state provider (id 0) and the shared preferences provider (id 1).
        DependencyFactory factory = new DependencyFactory(2, new ServiceProvider(appModule, 0), new ServiceProvider(appModule, 1));
        // Stored without DoubleCheck, so this container adds no caching around the two
        // ServiceProviders.
        this.sharedPrefsFactory = factory;
        // Id 11 reaches ModuleProvider's default branch.
        this.alertSoundProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 11));
        // Example: the first clickSoundProvider.get() runs id 8 and creates a MediaPlayer, and
        // later calls return that same player, so all its users share it.
        this.clickSoundProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 8));
        // DoubleCheck turns ModuleProvider's new-per-call Handler into one Handler per container,
        // and the same holds for the dialog fragment providers below.
        this.handlerProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 4));
        this.fragmentManagerProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 3));
        this.timerProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 9));
        this.infoProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 6));
        this.dataProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 5));
        this.detailProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 7));
        this.animationProvider = DoubleCheck.provider(new ModuleProvider(activityHolder, 10));
    }
}
