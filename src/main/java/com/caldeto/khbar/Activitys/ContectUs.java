/*
 * Shows the contact screen by inflating activity_contect_us; the activity keeps no state and adds
 * no handlers of its own.
 */
package com.caldeto.khbar.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldeto.khbar.R;

/**
 * The contact details, with their addresses tappable.
 */
public class ContectUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contect_us);
    }
}
