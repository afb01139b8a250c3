/*
 * Installed as an uncaught-throwable handler, this class reports a crash and then ends the
 * process. On a crash it builds a key=value block of app, OS and display details plus the stack
 * trace text, and posts them as JSON from a separate thread. It then writes a shorter report to a
 * timestamped file under the app's external files directory, waits half a second and exits. The
 * report parts are kept in instance fields so the upload Runnable can read them after
 * sendCrashReport has returned.
 */
package com.lr.oximeter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.lr.oximeter.webservice.WebService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private static String TAG = DefaultExceptionHandler.class.getSimpleName();
    private Context context = null;
    private File mFile;
    private String mCrashLogDir;
    /**
     * The file name is the 14-digit timestamp followed by this suffix, inside the subdirectory
     * below, giving "<external files dir>/CrashLog/<yyyyMMddHHmmss>_CrashLog.txt".
     */
    private String mCrashLogFileName = "_CrashLog.txt";
    private String mPathName = "/CrashLog/";
    /**
     * info holds the device key=value block and log holds the stack trace text; the upload thread
     * reads both.
     */
    private String info = "";
    private String log = "";
    private StringBuffer exceptionStr = new StringBuffer();
    /**
     * Kept for the life of the handler; each crash overwrites the same keys. Being a HashMap, its
     * iteration order (and so the line order in info) is unspecified.
     */
    private Map<String, String> infos = new HashMap<>();
    private String date = "";

    /**
     * The context is used later for system services, package info and storage paths, so it must
     * still be usable when a crash happens.
     */
    public  DefaultExceptionHandler(Context context)
    {
        this.context = context;
    }
    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        // The upload is started first; it runs on its own thread, so the file write below does not
        // wait for it.
        sendCrashReport(e);

        try
        {
            dumpExceptionToFile(e);
        }
        catch (IOException | RuntimeException e1)
        {
            e1.printStackTrace();
        }
        try{
            // The short pause gives the upload thread a chance to run before the process ends;
            // nothing waits for it to finish.
            Thread.sleep(500);
        }
        catch(InterruptedException err){}
        // Ends the process with status 0 once both reports have been attempted.
        handleException();
    }
    /**
     * collects device info and the stack trace and uploads them as a crash report
     * @param e
     */
    private void sendCrashReport(Throwable e) {
        // A fresh buffer is used for each crash, so earlier reports never leak into this one.
        exceptionStr=new StringBuffer();
        long timestamp = System.currentTimeMillis();
        // The same 14-digit timestamp string is used for the "Date" entry and for the JSON "date"
        // field.
        date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timestamp));
        DisplayMetrics dm = new DisplayMetrics() ;
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm) ;
        PackageManager pm = context.getPackageManager();
        try
        {
            // If the package lookup fails, the catch logs it and the report still goes out with
            // whatever infos already holds.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null)
            {
                // A null versionName becomes the text "null"; with versionName "1.2" and
                // versionCode 5, APPVersion reads "1.2_5".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                //application info
                infos.put("Date", date);
                infos.put("AppName", context.getPackageName());
                infos.put("APPVersion", versionName + "_" + versionCode);
                // For example, release "9" with SDK level 28 gives "Android 9(SDK 28)".
                infos.put("OsVersion", "Android " + Build.VERSION.RELEASE + "(SDK " + Build.VERSION.SDK_INT + ")");
                infos.put("Vendor", Build.MANUFACTURER);
                infos.put("Model", Build.MODEL);

                //display information
                infos.put("Density", dm.density +"");
                infos.put("WidthPixels", dm.widthPixels +"");
                infos.put("HeightPixels", dm.heightPixels +"");
                infos.put("Xdip", dm.xdpi +"");
                infos.put("Ydip", dm.ydpi +"");

                infos.put("ScaledDensity", dm.scaledDensity+ "");
                infos.put("DensityDpi", dm.densityDpi + "");

                //font information
                infos.put("FontScale", context.getResources().getConfiguration().fontScale + "");
            }

        }
        catch (PackageManager.NameNotFoundException e1)
        {
            Log.e(TAG, "an error occured when collect package info", e1);
        }
        // Each map entry becomes one "key=value" line in the device block.
        Iterator<Map.Entry<String, String>> iterator = infos.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            exceptionStr.append(key+"="+value+"\n");
        }
        info = exceptionStr.toString();
        // The buffer is emptied so the stack trace goes into the second part, separate from info.
        exceptionStr = new StringBuffer();
        Writer writer =new StringWriter();
        PrintWriter printWriter =new PrintWriter(writer);
        // Throwable.printStackTrace already prints the "Caused by" chain, so the loop below adds
        // each cause's trace again in full after it.
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        while (cause!=null){
            cause.printStackTrace(printWriter);
            cause=cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        exceptionStr.append(result);
        // Single quotes are stripped from the trace before it is placed in the JSON body.
        log = exceptionStr.toString().replace("'","");
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject data =new JSONObject();
                try {
                    data.put("name","Oximeter");
                    data.put("info",info);
                    data.put("log",log);
                    data.put("date",date);
                    // The target URL comes from the system property "oximeter.report.url" when it
                    // is set, otherwise from the built-in default; the array is passed in URL,
                    // method, body order.
                    String params[]= new String[]{System.getProperty("oximeter.report.url", "http://reports.example/php/uploadLog.php"), "POST", data.toString()};


                    WebService connect =new WebService(null);
                    connect.execute(params);
                } catch (JSONException es) {
                    es.printStackTrace();
                }


            }
        }).start();

    }

    /**
     * Exceptions while writing the file are logged and swallowed here. Only the path step before
     * the try can throw back to uncaughtException. The file holds its own path, the phone info, a
     * blank line and then the stack trace.
     */
    private void dumpExceptionToFile(Throwable e) throws IOException
    {
        // getExternalFilesDir can return null when external storage is unavailable; the resulting
        // exception is caught in uncaughtException, which still goes on to exit.
        mCrashLogDir = context.getExternalFilesDir(null).getAbsolutePath() + mPathName;
        File dir = new File(mCrashLogDir);
        // If the directory cannot be created, opening the file fails below and the catch logs it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp is taken again here, so it can differ by a second from the one used in the
        // upload.
        mFile = new File(mCrashLogDir+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+ mCrashLogFileName);
        try
        {
            PrintWriter ps = new PrintWriter(new BufferedWriter(new FileWriter(mFile)));
            ps.println(mFile);
            dumpPhoneInfo(ps);
            ps.println();
            e.printStackTrace(ps);
            ps.close();
        }
        catch (Exception err)
        {
            Log.e(TAG, "dump crash info failed");
        }
    }

    /**
     * Writes labelled lines such as "OS Version: <release>_<sdk>". A NameNotFoundException is not
     * caught here; it reaches the catch in dumpExceptionToFile, so the stack trace is not written.
     */
    private void dumpPhoneInfo(PrintWriter pw) throws PackageManager.NameNotFoundException
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App Name: ");
        pw.println(context.getPackageName());

        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        // Produces "<versionName>_<versionCode>", the same shape as the uploaded APPVersion.
        pw.println(pi.versionCode);

        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);

        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        pw.print("Model: ");
        pw.println(Build.MODEL);

        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }

    private void handleException()
    {
        System.exit(0x00);
    }

}
