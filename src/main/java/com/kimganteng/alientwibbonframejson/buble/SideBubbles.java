/*
 * Builds a vertical strip of tappable icons, one per addItem call, each reporting its name through
 * a single shared listener.
 */
package com.kimganteng.alientwibbonframejson.buble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A column of icon buttons; a tap reports the item's name to the click listener.
 */
public class SideBubbles extends LinearLayout {
    public OnClickItemListener clickItemListener;

    public interface OnClickItemListener {
        void onClickItem(String name);
    }

    public SideBubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The click handler reads clickItemListener at tap time, so the listener may be set before or
     * after items are added; with none set, a tap does nothing.
     */
    public void addItem(final String name, int iconRes, int color) {
        ImageView item = new ImageView(getContext());
        item.setImageResource(iconRes);
        item.setBackgroundColor(color);
        // The name also serves as the icon's accessibility description.
        item.setContentDescription(name);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(name);
                }
            }
        });
        addView(item);
    }

    public void setClickItemListener(OnClickItemListener listener) {
        clickItemListener = listener;
    }
}
