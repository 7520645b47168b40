/*
 * Stand-in for the skin library's resource helper (an obfuscated outside class that no registry
 * serves). It looks resources up in the application's own resources; no skin switching.
 */
package solid.ren.skinlibrary.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class h {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String c(int stringRes) {
        return context.getString(stringRes);
    }

    public static int a(int colorRes) {
        return context.getColor(colorRes);
    }

    public static Drawable b(int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    public static void a(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void a(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    /** A string id sets the text, any other id the background. */
    public static void a(TextView view, int res) {
        if ("string".equals(context.getResources().getResourceTypeName(res))) {
            view.setText(res);
        } else {
            view.setBackgroundResource(res);
        }
    }

    /** A colour id sets the background colour, any other id the background drawable. */
    public static void b(View view, int res) {
        if ("color".equals(context.getResources().getResourceTypeName(res))) {
            view.setBackgroundColor(a(res));
        } else {
            view.setBackgroundResource(res);
        }
    }

    public static void b(TextView view, int colorRes) {
        view.setTextColor(context.getColorStateList(colorRes));
    }
}
