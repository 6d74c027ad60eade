/*
 * Helpers that reach the Application from any Context and the generated component of an owner.
 */
package support;

import android.app.Application;
import android.content.Context;

import components.GeneratedComponentOwner;

public final class Contexts {

    public static Application application(Context context) {
        // An Application is its own application context.
        return context instanceof Application
            ? (Application) context : (Application) context.getApplicationContext();
    }

    /** The owner's component, as the entry point type asked for. */
    public static Object entryPoint(Class<?> type, Object owner) {
        // Throws ClassCastException when owner is not a GeneratedComponentOwner or its component
        // is not a type.
        return type.cast(((GeneratedComponentOwner) owner).getComponent());
    }
}
