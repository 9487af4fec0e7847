// Stand-in for the BoomMenu library's BoomMenuButton (not served): a button with a dot (piece) for
// each added builder. Tapping it opens a dialog with one button per builder, in the builder's
// image and colour; tapping one of them closes the menu and calls its listener with its index.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;

import n4.a_2;
import n4.b_2;

public class BoomMenuButton extends LinearLayout {

    /**
     * How many buttons the menu places.
     */
    public enum Place {
        FIVE(5);

        private final int number;

        Place(int number) {
            this.number = number;
        }

        public int buttonNumber() {
            return number;
        }
    }

    private final ArrayList<b_2> builders = new ArrayList<>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    public Place getButtonPlaceEnum() {
        return Place.FIVE;
    }

    public void addBuilder(b_2 builder) {
        builders.add(builder);
        builder.a = new o4.a_2(getContext());
        if (builder.i != null) {
            builder.a.setColor(builder.i);
        }
        int dp = (int) getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams(6 * dp, 6 * dp);
        params.setMargins(dp, dp, dp, dp);
        addView(builder.a, params);
    }

    private void boom() {
        final Dialog menu = new Dialog(getContext());
        menu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(getContext());
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final b_2 builder = builders.get(i);
            a_2 button = builder.build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.dismiss();
                    builder.e.onBoomButtonClick(index);
                }
            });
            LayoutParams params = new LayoutParams(48 * dp, 48 * dp);
            params.setMargins(4 * dp, 4 * dp, 4 * dp, 4 * dp);
            row.addView(button, params);
        }
        menu.setContentView(row);
        menu.show();
    }
}
