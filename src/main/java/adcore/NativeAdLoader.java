package adcore;

/** Native ads load the same way as banners; the provider tells them apart by position id. */
public interface NativeAdLoader extends BannerAdLoader {
}
