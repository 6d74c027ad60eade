package ad;

/** The ad an event is about; id is its position id. */
public final class AdInfo {

    public final String id;

    public AdInfo(String id) {
        this.id = id;
    }
}
