/*
 * Gives each fragment of the navigation graphs its view binding, a back button, a full-screen
 * waiting overlay and a two-button dialog. onCreateView finds the binding class from the
 * subclass's type argument and calls its static inflate, so binding and navController are set once
 * super.onCreateView returns. mWaiting holds at most one overlay: showWaiting first removes any
 * shown one, and hideWaiting detaches it from whatever parent it was added to.
 */
package com.lr.oximeter.Common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;
import com.lr.oximeter.widget.UiWaiting;

import java.lang.reflect.ParameterizedType;

/**
 * A fragment of the navigation graphs: its binding is inflated from the type argument.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements View.OnClickListener {
    protected T binding;
    protected NavController navController;
    private UiWaiting mWaiting;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        navController = NavHostFragment.findNavController(this);
        // Works only when the concrete class extends BaseFragment directly with a concrete type
        // argument; a raw BaseFragment or a further subclass gives a plain Class here and the cast
        // throws ClassCastException.
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (T) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A binding class without a static inflate(LayoutInflater, ViewGroup, boolean) ends
            // here as an unchecked exception.
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the btn_back view is handled; when the graph has nothing left to pop, the whole
        // activity finishes.
        if (v.getId() == R.id.btn_back && !navController.navigateUp()) {
            requireActivity().finish();
        }
    }

    /**
     * layout must be a ViewGroup, or the cast below throws.
     */
    protected void showWaiting(View layout, String message) {
        hideWaiting();
        mWaiting = new UiWaiting(getContext());
        mWaiting.setText(message);
        // A clickable overlay takes the touches, so the views under it can't be used while it
        // shows.
        mWaiting.setClickable(true);
        ((ViewGroup) layout).addView(mWaiting, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWaiting.animStart(true);
    }

    protected void hideWaiting() {
        if (mWaiting != null) {
            // The animation is stopped before the overlay leaves its parent.
            mWaiting.animStart(false);
            ((ViewGroup) mWaiting.getParent()).removeView(mWaiting);
            mWaiting = null;
        }
    }

    protected void showDialog(String title, String message,
                              String positiveText, DialogInterface.OnClickListener positiveListener,
                              String negativeText, DialogInterface.OnClickListener negativeListener,
                              boolean cancelable, boolean cancelOnTouchOutside) {
        // positiveText and negativeText must not be null, as both are upper-cased in the default
        // locale.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.BlueBtnDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText.toUpperCase(), positiveListener)
                .setNegativeButton(negativeText.toUpperCase(), negativeListener)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    protected void showNetWorkDialog(String message) {
        // The settings button opens the Wi-Fi settings; the cancel button, the back key and a
        // touch outside all cancel the dialog.
        showDialog(getString(R.string.no_network), message, getString(R.string.settings),
                (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)),
                getString(R.string.cancel), (dialog, which) -> dialog.cancel(), true, true);
    }
}
