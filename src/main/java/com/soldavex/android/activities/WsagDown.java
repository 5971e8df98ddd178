package com.soldavex.android.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavex.android.R;

/**
 * Shown by RetrofitErrors when the back end answers 418 (the services gateway is down).
 */
public class WsagDown extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.server_unavailable_error_message);
        setContentView(message);
    }
}
