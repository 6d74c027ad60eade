package sync;

/**
 * The lock shared by the callers of ProgressDialogHolder; nothing takes it yet.
 */
public class Mutex {
}
