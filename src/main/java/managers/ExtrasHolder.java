package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The view-model creation extras of an activity, set in onCreate and cleared in onDestroy.
 */
public final class ExtrasHolder {

    public CreationExtras extras;
}
