/*
 * Installs a process-wide handler for uncaught exceptions when the application starts. It also
 * offers two static helpers: one pins the font scale to 1 for a context, and the other reads the
 * app's version name.
 */
package com.lr.oximeter;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class MainApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
    }

    /**
     * Keeps the layouts at font scale 1, whatever the system's font size.
     */
    public static void adjustFontScale(Context context, Configuration configuration)
    {
        if (configuration.fontScale != 1.0f)
        {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // scaledDensity has to follow fontScale or sp-sized text keeps the old scale; at
            // fontScale 1 it simply equals density.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    public static String getVersionName(Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the package lookup fails, an empty string is returned, so Record's report shows
            // just "V".
            return "";
        }
    }
}
