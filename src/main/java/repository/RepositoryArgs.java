package repository;

import common.MapBuilder;

import scheduling.Scheduler;

/**
 * Strings and scheduler handed to a view model, with the id of the part that uses them.
 */
public final class RepositoryArgs {

    public final MapBuilder strings;
    public final Scheduler scheduler;
    public final int id;

    public RepositoryArgs(MapBuilder strings, Scheduler scheduler, int id) {
        this.strings = strings;
        this.scheduler = scheduler;
        this.id = id;
    }
}
