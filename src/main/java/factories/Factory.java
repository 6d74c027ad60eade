package factories;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelCImpl;
import app.serial.ValueCodec;

import codec.serial.SerializerCache;
import codec.serial.SerializerHolder;
import codec.serial.SoftCache;

import java.lang.ref.SoftReference;

import suppliers.IndexedSupplier;
import suppliers.SerializerSupplier;

/**
 * One factory class for several kinds: 7 makes view models for the activity component; 9-12 are
 * serializer caches. Kinds 9 and 10 keep each class's serializer in a soft slot attached to the
 * class through ClassValue, 11 and 12 in one shared map. 9 and 11 compute serializers through
 * a SerializerSupplier, 10 and 12 through an IndexedSupplier.
 */
public final class Factory {
    public final int kind;
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SerializerSupplier source;
    public final IndexedSupplier parametrizedSource;
    public final ClassValue<SoftCache> slots;
    public final SerializerCache store;

    public Factory(int kind, SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this(kind, singletonImpl, activityRetainedImpl, null, null);
    }

    public Factory(int kind, SerializerSupplier source) {
        this(kind, null, null, source, null);
    }

    public Factory(IndexedSupplier source, int kind) {
        this(kind, null, null, null, source);
    }

    private Factory(int kind, SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl,
        SerializerSupplier source, IndexedSupplier parametrizedSource) {
        this.kind = kind;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.source = source;
        this.parametrizedSource = parametrizedSource;
        this.slots = kind == 9 || kind == 10 ? new ClassValue<SoftCache>() {
            @Override
            protected SoftCache computeValue(Class<?> type) {
                return new SoftCache();
            }
        } : null;
        this.store = kind == 11 || kind == 12 ? new SerializerCache() : null;
    }

    /**
     * Kind 7: a new instance of the view model class key, or null for a class it does not make.
     * Serializer kinds: key's serializer, computed on the first lookup and the same one after.
     */
    public Object get(Class<?> key) {
        if (kind == 7) {
            return viewModel(key);
        }
        if (store != null) {
            // The holder lets a null serializer be stored too, so a miss is not computed again.
            return ((SerializerHolder) store.cache.computeIfAbsent(key,
                type -> new SerializerHolder(compute((Class<?>) type)))).serializer;
        }
        SoftCache slot = slots.get(key);
        SerializerHolder holder = held(slot);
        if (holder == null) {
            synchronized (slot) {
                // Checked again under the lock, so racing lookups share one serializer.
                holder = held(slot);
                if (holder == null) {
                    holder = new SerializerHolder(compute(key));
                    slot.reference = new SoftReference<>(holder);
                }
            }
        }
        return holder.serializer;
    }

    // The slot's holder, or null when the slot is empty or its referent was collected
    private static SerializerHolder held(SoftCache slot) {
        SoftReference reference = slot.reference;
        return reference == null ? null : (SerializerHolder) reference.get();
    }

    private ValueCodec compute(Class<?> type) {
        return (ValueCodec) (source != null ? source.invoke(type) : parametrizedSource.get(type));
    }

    private Object viewModel(Class<?> key) {
        ViewModelCImpl component = new ViewModelCImpl(singletonImpl, activityRetainedImpl);
        switch (key.getName()) {
        case "com.thsseek.shared.viewmodel.AdViewModel":
            return component.adViewModelProvider.get();
        case "com.thsseek.shared.viewmodel.AppVerifierViewModel":
            return component.appVerifierViewModelProvider.get();
        case "com.thsseek.shared.viewmodel.LauncherViewModel":
            return component.launcherViewModelProvider.get();
        case "com.thsseek.shared.viewmodel.PayViewModel":
            return component.payViewModelProvider.get();
        default:
            return null;
        }
    }
}
