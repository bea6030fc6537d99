/*
 * Compound view that shows a points count. It inflates its layout into itself and keeps the count
 * text view.
 */
package com.midenix.dongxin.one.myspace.integration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.dongxin.R;

public class OneSpaceIntegrateView extends RelativeLayout {
    private TextView integrateText;
    public OneSpaceIntegrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated layout as a child, so the view returned
        // is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.one_space_integrate_view, this);
        integrateText = (TextView) view.findViewById(R.id.space_integrate);
    }

    public void setIntegrate(int integrate) {
        // String.valueOf is needed because setText with an int would be read as a string resource
        // id.
        integrateText.setText(String.valueOf(integrate));
    }
}
