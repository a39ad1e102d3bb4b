/*
 * Helpers for list screens that read RecyclerView rows by binding them through the list's own
 * adapter, not by reading laid-out children, and that feed touch sequences to a pull-to-refresh
 * view. text makes a fresh holder on each call, so names costs one create and one bind per item.
 * drag and pullUpAtEnd idle the main looper afterwards so that work posted by the gesture runs
 * before the caller asserts.
 */
package com.calmeren.childfun;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the place-list tests: reads the cards as the app's adapter binds them and drags a pull-to-refresh view.
 */
public class ListTestSupport extends AppTestSupport {

    /**
     * Creates the holder with view type 0 whatever the row's real type, so the adapter must accept
     * type 0 at every position, and the id must name a TextView in that layout.
     */
    public static String text(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    public static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(rv, i, R.id.tvName));
        }
        return names;
    }

    /** DOWN at the first y, MOVE through the middle ones, UP at the last. */
    public static void drag(View view, int... ys) {
        // Every event gets this one down time and event time, so the gesture has no elapsed time
        // between its steps.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // One y gives only DOWN; two give DOWN then UP; three or more put MOVEs in between.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pullUpAtEnd(RecyclerView rv, View ptr) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Moves from 500 through 300 to 100 and then lifts at 100, so the last MOVE and the UP
        // share a position.
        drag(ptr, 500, 300, 100, 100);
    }
}
