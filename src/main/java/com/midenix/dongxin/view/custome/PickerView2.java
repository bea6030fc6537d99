/*
 * Extends NumberPicker with a value listener typed to this class, a switch for keyboard input and
 * separate text styles. The selected style is kept in fields and applied by styleSelected to the
 * picker's inner EditText. setUnSelectTextStyle calls styleSelected again afterwards, so the
 * selected look is kept after the other items change.
 */
package com.midenix.dongxin.view.custome;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * Scroll wheel picker: a NumberPicker whose selected item and other items can be styled apart and
 * whose value text can be made read-only. Listeners get this picker as the source.
 */
public class PickerView2 extends NumberPicker {

    /**
     * 0 until setTextStyle runs; styleSelected reads 0 as no style set.
     */
    private int selectedSize;
    /**
     * A resolved colour value, not the resource id.
     */
    private int selectedColor;

    public PickerView2(Context context) {
        super(context);
    }

    public PickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnValueChangeListener {
        void onValueChange(PickerView2 picker, int oldVal, int newVal);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        // The wrapper reports this picker instead of the base NumberPicker; null clears the
        // listener.
        super.setOnValueChangedListener(listener == null ? null : new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(PickerView2.this, oldVal, newVal);
            }
        });
    }

    /**
     * false keeps the keyboard away: the value can only be scrolled, not typed.
     */
    public void setEditTextInput(boolean editable) {
        // Blocking descendants stops the inner EditText from taking focus, so no keyboard appears.
        setDescendantFocusability(editable ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Style of the selected item: size in sp, colour as a colour resource id.
     */
    public void setTextStyle(int sizeSp, int colorRes) {
        selectedSize = sizeSp;
        // Resources.getColor(int) resolves without a theme, so colorRes must name a colour
        // resource.
        selectedColor = getResources().getColor(colorRes);
        styleSelected();
    }

    /**
     * Style of the other items: size in sp, colour as a colour value. Before Android 10 the wheel
     * keeps its own style and only the selected item changes.
     */
    public void setUnSelectTextStyle(int sizeSp, int color) {
        // NumberPicker.setTextColor and setTextSize exist from API 29 on; the sp size is converted
        // to pixels before it is passed.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                    getResources().getDisplayMetrics()));
        }
        // Applied again so the selected item keeps its own size and colour.
        styleSelected();
    }

    private void styleSelected() {
        if (selectedSize == 0) {
            return;
        }
        // Only EditText children are styled, which in a NumberPicker is the field that shows the
        // selected value.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                ((EditText) child).setTextColor(selectedColor);
            }
        }
    }
}
