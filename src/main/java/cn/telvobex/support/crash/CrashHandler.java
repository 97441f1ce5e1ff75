/*
 * Records uncaught exceptions to a ".trace" file, then hands them on to whichever default handler
 * was installed before. The single eager instance must get init called once with a Context. That
 * call picks the log directory, saves the previous default handler, installs this one and keeps
 * the application context that getVersionInfo reads. When a thread dies, uncaughtException calls
 * saveCrashLog, which writes a timestamp, app and device details and the stack trace before
 * passing the throwable on.
 */
package cn.telvobex.support.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Description:捕捉异常，保存到文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Log directory shared by every write. It starts at the external storage root and init
     * replaces it with the directory chosen by getCrashDirectory.
     */
    private static String crashDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    private static CrashHandler instance = new CrashHandler();
    /**
     * Default handler captured by init. Crashes are forwarded to it so the usual termination still
     * happens.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    private void saveCrashLog(Throwable ex) {
        // Nothing is written unless external storage reports mounted, whatever directory crashDir
        // points at.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Colons are swapped for hyphens so the file name holds none, e.g. a time of 12:30:05
        // becomes 12-30-05 in the name. The first line inside the file keeps the unaltered
        // timestamp.
        File file = new File(crashDir + File.separator + timeString.replace(":", "-") + ".trace");
        PrintWriter pw;
        try {
            pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(timeString);
            pw.println(getVersionInfo());
            ex.printStackTrace(pw);
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds five labelled lines: app version name and code, OS release and SDK level,
     * manufacturer, model, and CPU ABIs. It throws if the package manager cannot find this app's
     * own package, and saveCrashLog catches that.
     */
    private String getVersionInfo() throws PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        StringBuilder builder = new StringBuilder();
        builder.append("App Version: ")
                .append(packageInfo.versionName)
                .append("_")
                .append(packageInfo.versionCode + "\n");
        builder.append("OS Version: ")
                .append(Build.VERSION.RELEASE)
                .append("_")
                .append(Build.VERSION.SDK_INT + "\n");
        builder.append("Vendor: ")
                .append(Build.MANUFACTURER + "\n");
        builder.append("Model: ")
                .append(Build.MODEL + "\n");
        // Lollipop and later list every supported ABI in brackets; older releases give the single
        // CPU_ABI value.
        builder.append("CPU: ")
                .append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        Arrays.toString(Build.SUPPORTED_ABIS) : Build.CPU_ABI);

        return builder.toString();
    }



    /**
     * From Android M on, logs go under the app's external cache directory (or its internal cache
     * directory when that is unavailable), otherwise under
     * external storage. The returned path ends with a separator and is created if absent.
     */
    private static String getCrashDirectory(Context context) {
        String crashDir;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            File cacheDir = context.getApplicationContext().getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getApplicationContext().getCacheDir();
            }
            crashDir = cacheDir.getPath() + File.separator + "crash" + File.separator;
        } else {
            crashDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "crash" + File.separator;
        }
        // mkdirs also creates any missing parent directories; its result is not checked.
        if (!new File(crashDir).exists()) {
            new File(crashDir).mkdirs();
        }
        return crashDir;
    }

    public void init(Context ctx) {
        CrashHandler.crashDir = getCrashDirectory(ctx);
        // The current default must be read before it is replaced. Reversing these two steps would
        // store this handler as its own fallback, and forwarding would recurse.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        context = ctx.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A failure while saving is printed and swallowed, so it cannot stop the original
        // throwable from reaching the previous handler.
        try {
            saveCrashLog(e);
        } catch (Exception saveError) {
            saveError.printStackTrace();
        }
        e.printStackTrace();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
