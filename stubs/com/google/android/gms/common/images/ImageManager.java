// Stand-in for ImageManager: shows an image Uri in an ImageView, or the default resource when there is none.
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageManager {

    public static ImageManager create(Context context) {
        return new ImageManager();
    }

    public void loadImage(ImageView view, Uri uri, int defaultResId) {
        if (uri == null) {
            view.setImageResource(defaultResId);
        } else {
            // Sets the image at once; the library loads it asynchronously.
            view.setImageURI(uri);
        }
    }
}
