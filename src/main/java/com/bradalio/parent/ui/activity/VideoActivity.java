/*
 * Shows the activity_video layout and nothing more, extending AppCompatActivity directly with no
 * presenter.
 */
package com.bradalio.parent.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradalio.parent.R;

public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
    }
}
