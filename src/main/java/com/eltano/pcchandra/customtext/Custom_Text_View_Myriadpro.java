package com.eltano.pcchandra.customtext;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The TextView that the drawer, search and account layouts use for their labels.
 */
public class Custom_Text_View_Myriadpro extends AppCompatTextView {

    public Custom_Text_View_Myriadpro(Context context) {
        super(context);
    }

    public Custom_Text_View_Myriadpro(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_Text_View_Myriadpro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
