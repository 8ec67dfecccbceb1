package i;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

/** Shim for coil.ImageLoaderFactory under its shrunk name: a is newImageLoader. */
public interface h_2 extends ImageLoaderFactory {
    g_2 a();

    @Override
    default ImageLoader newImageLoader() {
        return a().real;
    }
}
