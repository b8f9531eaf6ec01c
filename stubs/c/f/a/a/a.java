// Stand-in for the styled-toast library (not served by any registry here): a plain Toast with the text and duration; the style type is not drawn.
package c.f.a.a;

import android.content.Context;
import android.widget.Toast;

public class a {
    public static Toast a(Context context, CharSequence text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
