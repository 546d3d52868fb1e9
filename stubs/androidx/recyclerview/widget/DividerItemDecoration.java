/* Stand-in for AndroidX DividerItemDecoration: the theme's list divider between the rows. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = LinearLayout.VERTICAL;
    private final Drawable divider;

    /**
     * Ignores orientation; AndroidX stores it and rejects anything but HORIZONTAL or VERTICAL.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    void decorate(RecyclerView parent) {
        parent.setDividerDrawable(divider);
        parent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
