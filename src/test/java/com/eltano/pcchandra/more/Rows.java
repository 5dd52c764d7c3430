/*
 * Shared by the tests in this package to wait for a list and to search a screen for text. Both
 * helpers work only on the views they are given and keep no state.
 */
package com.eltano.pcchandra.more;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;

/** Test helpers: a list laid out once its rows arrive, and a search for a text on screen. */
class Rows {

    static RecyclerView await(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        // Waits for an exact item count, so rows still loading and extra rows both keep it
        // waiting.
        AppTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // A measure spec of 0 is UNSPECIFIED both ways; laying the list out at a fixed size binds
        // its rows so getChildAt can return them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    static boolean shows(View view, String part) {
        // Depth first, matching a part of any TextView's text, which includes buttons and other
        // TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part)) return true;
        }
        return false;
    }
}
