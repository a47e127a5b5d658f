// Stand-in for Android-PickerView's WheelView (com.contrarywind), which no registry serves:
// Android's NumberPicker does the same work, a wheel of values.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
