package d.a.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Short name for Glide's request manager, as the menu fragments call it: {@code a(context)} is
 * Glide.with and {@code a(resource)} is load.
 */
public class c_2 {
    private final RequestManager requestManager;

    private c_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static c_2 a(Context context) {
        return new c_2(Glide.with(context));
    }

    public i a(Integer resourceId) {
        return new i(requestManager.load(resourceId));
    }
}
