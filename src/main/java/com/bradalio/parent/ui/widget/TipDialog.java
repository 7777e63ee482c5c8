package com.bradalio.parent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bradalio.parent.R;

/**
 * Confirmation dialog with a title, a message and OK / Cancel buttons. A button click only calls
 * its listener; callers dismiss the dialog themselves.
 */
public class TipDialog extends Dialog {

    private TextView titleView;
    private TextView messageView;

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        titleView = (TextView) findViewById(R.id.tip_title);
        messageView = (TextView) findViewById(R.id.tip_message);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setOkListener(View.OnClickListener listener) {
        findViewById(R.id.tip_ok).setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.tip_cancel).setOnClickListener(listener);
    }
}
