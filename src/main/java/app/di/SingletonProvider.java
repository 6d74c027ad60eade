package app.di;

import android.content.Context;

import com.lvxingetch.metronome.R;

import data.Strings;

import prefs.AppPreferences;

import provider.Provider;

/**
 * One Provider class serves the singleton values: 0 the ad app key, 2 the Strings, 4 the
 * AppPreferences and 6 the verifier key; the other ids are never read.
 */
public final class SingletonProvider implements Provider {

    public final SingletonComponentImpl singletonImpl;
    public final int id;

    public SingletonProvider(SingletonComponentImpl singletonImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        Context context = (Context) singletonImpl.contextHolder.map;
        switch (id) {
        case 0:
            return context.getString(R.string.gdt_app_id);
        case 2:
            return new Strings(context);
        case 4:
            return new AppPreferences(context);
        case 6:
            return context.getPackageName();
        default:
            throw new AssertionError(id);
        }
    }
}
