/*
 * Callback that moves an image horizontally in proportion to a float and an integer it receives,
 * doing nothing when no image view is set.
 */
package app.adapters2;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageOffsetUpdater implements Function2 {
    public final ImageView imageView;

    public ImageOffsetUpdater(ImageView imageView2) {
        this.imageView = imageView2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = (Float) obj;
        Integer num = (Integer) obj2;
        ImageView imageView2 = this.imageView;
        if (imageView2 != null) {
            int i = 0;
            if (num != null) {
                i = num.intValue();
            }
            // X is float times integer times 0.65, with a null integer counted as 0: for 0.5 and
            // 200 the image sits at x = 65.
            imageView2.setX(floatValue * ((float) i) * 0.65f);
        }
        return Unit.INSTANCE;
    }
}
