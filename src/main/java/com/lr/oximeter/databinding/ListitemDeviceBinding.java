/*
 * Wraps the listitem_device layout, a LinearLayout holding one device-name TextView, in a typed
 * holder. The inflate overloads build the view and pass it to bind, which finds the TextView by id
 * or throws.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class ListitemDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deviceName;

    private ListitemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName) {
        this.rootView = rootView;
        this.deviceName = deviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and without layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.listitem_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemDeviceBinding bind(@NonNull View rootView) {
        // Any missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            id = R.id.device_name;
            TextView deviceName = (TextView) rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            return new ListitemDeviceBinding((LinearLayout) rootView, deviceName);
        }
        // id is the one whose lookup returned null, here always R.id.device_name; getResourceName
        // gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
