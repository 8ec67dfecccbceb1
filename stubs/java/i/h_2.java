// Shim for coil.ImageLoaderFactory under its shrunk name: a is newImageLoader.
package i;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

public interface h_2 extends ImageLoaderFactory {
    g_2 a();

    @Override
    default ImageLoader newImageLoader() {
        return a().real;
    }
}
