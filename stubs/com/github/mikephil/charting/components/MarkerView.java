// Stand-in for MPAndroidChart (not on Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** What a chart shows at a highlighted point: its layout, sized to its content. */
public class MarkerView {
    /**
     * In MPAndroidChart a MarkerView is itself a RelativeLayout; this stub only wraps one, so the
     * marker is not a View.
     */
    private final RelativeLayout content;

    public MarkerView(Context context, int layoutResource) {
        content = new RelativeLayout(context);
        LayoutInflater.from(context).inflate(layoutResource, content, true);
    }

    public Context getContext() {
        return content.getContext();
    }

    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    public int getWidth() {
        return content.getWidth();
    }

    public int getHeight() {
        return content.getHeight();
    }

    public void refreshContent(Entry e, Highlight highlight) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(spec, spec);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    public void draw(Canvas canvas) {
        content.draw(canvas);
    }
}
