package com.lr.oximeter.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.lr.oximeter.databinding.ProgressDialogBinding;

public class BaseActivity extends Activity {
    /**
     * A progress dialog with the given message; the caller shows and dismisses it.
     */
    public AlertDialog showProgressDialog(Context context, String message) {
        ProgressDialogBinding binding = ProgressDialogBinding.inflate(LayoutInflater.from(context));
        binding.textViewMessage.setText(message);
        return new AlertDialog.Builder(context).setView(binding.getRoot()).setCancelable(false).create();
    }
}
