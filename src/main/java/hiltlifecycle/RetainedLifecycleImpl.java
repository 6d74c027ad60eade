package hiltlifecycle;

/**
 * The activity-retained lifecycle object; one per retained component.
 */
public final class RetainedLifecycleImpl {
}
