/*
 * Abstract base whose two fields take different types depending on the constructor. With a
 * DelegateImpl target, it registers a ChangeReceiver on the delegate's context for the filter a
 * subclass builds and later unregisters it. With a context and a class, it builds
 * AndroidUriLoaders from a registry. With a context alone, wrapMenuItem caches one wrapper per
 * ExtendedMenuItem in a map stored in target.
 */
package model.loader;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import collection.SmallMap;

import host.DelegateImpl;

import java.io.File;

import menu.WrappedMenuItem;

import model.DataLoader;
import model.DataLoaderFactory;
import model.LoaderRegistry;

import receiver.ChangeReceiver;

import support.ExtendedMenuItem;

public abstract class ReceiverLoaderBase implements DataLoaderFactory {
    public Object target;
    public Object context;

    /**
     * Unregisters the receiver held in context and clears the field. An IllegalArgumentException
     * raised for a receiver that was never registered is ignored, and a second call finds null and
     * does nothing.
     */
    public void unregister() {
        ChangeReceiver receiver = (ChangeReceiver) this.context;
        if (receiver != null) {
            try {
                ((DelegateImpl) this.target).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // receiver was not registered
            }

            this.context = null;
        }
    }

    /**
     * Returns the same wrapper for the same ExtendedMenuItem on every call, creating the cache map
     * and each wrapper on first use; any other item is returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof ExtendedMenuItem) {
            ExtendedMenuItem key = (ExtendedMenuItem) item;
            if (this.target == null) {
                this.target = new SmallMap();
            }

            MenuItem itemResult = (MenuItem) ((SmallMap) this.target).getOrDefault(key, null);
            if (itemResult == null) {
                itemResult = new WrappedMenuItem((Context) this.context, key);
                ((SmallMap) this.target).put(key, itemResult);
            }

            return itemResult;
        } else {
            return item;
        }
    }

    /**
     * Unregistering first keeps one receiver from being registered twice. Because unregister
     * clears the field, a new receiver is created on each call, and an empty filter leaves nothing
     * registered.
     */
    public void register() {
        this.unregister();
        IntentFilter filter = this.createFilter();
        if (filter.countActions() != 0) {
            if ((ChangeReceiver) this.context == null) {
                this.context = new ChangeReceiver(this, 1);
            }

            ((DelegateImpl) this.target).context.registerReceiver((ChangeReceiver) this.context, filter);
        }
    }

    public abstract IntentFilter createFilter();

    public abstract int getCode();

    public abstract void reset();

    @Override
    public DataLoader buildLoader(LoaderRegistry factory) {
        Class<?> outClass = (Class<?>) this.target;
        DataLoader fileLoader = factory.build(File.class, outClass);
        DataLoader uriLoader = factory.build(Uri.class, outClass);
        return new AndroidUriLoader((Context) this.context, fileLoader, uriLoader, outClass);
    }

    public ReceiverLoaderBase(Context context) {
        this.context = context;
    }

    public ReceiverLoaderBase(Context context, Class<?> converter) {
        this.context = context;
        this.target = converter;
    }

    public ReceiverLoaderBase(DelegateImpl delegate) {
        this.target = delegate;
    }
}
