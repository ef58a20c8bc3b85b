package d.a.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Short name for Glide's request builder, as the menu fragments call it: {@code a(width, height)}
 * is override and {@code a(view)} is into.
 */
public class i {
    private final RequestBuilder<Drawable> requestBuilder;

    i(RequestBuilder<Drawable> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public i a(int width, int height) {
        return new i(requestBuilder.override(width, height));
    }

    public void a(ImageView view) {
        requestBuilder.into(view);
    }
}
