/*
 * A dialog built from a custom layout with two buttons: "leave" finishes the host activity and
 * "stay" only cancels the dialog. Because the dialog is cancelable, Back or a touch outside also
 * dismisses it.
 */
package com.lr.oximeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

public class NoticeDialogFragment extends DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // getActivity() can return null when the fragment is detached, which is why the leave
        // handler checks it.
        final Activity activity = this.getActivity();
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        View mView = View.inflate(this.getActivity(), R.layout.limitation_dialog, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(true);
        // The dialog is created before the listeners are attached, so the stay handler can capture
        // it.
        final AlertDialog mAlertDialog = mBuilder.create();
        Button buttonLeave = mView.findViewById(R.id.leave);
        buttonLeave.setOnClickListener(onClickListener -> {
            if(activity != null) activity.finish();
        });

        Button buttonStay = mView.findViewById(R.id.stay);
        buttonStay.setOnClickListener(onClickListener -> mAlertDialog.cancel());

        return mAlertDialog;

    }
}
