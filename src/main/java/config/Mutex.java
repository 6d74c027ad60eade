package config;

/**
 * Second name of sync.Mutex.
 */
public class Mutex extends sync.Mutex {
}
