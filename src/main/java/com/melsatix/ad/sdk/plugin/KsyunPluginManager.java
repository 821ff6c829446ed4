/*
 * Loads an external plugin APK at run time and hands its code and resources to the host.
 * loadPluginInfo reads the archive's package info, builds a DexClassLoader over the APK with the
 * app's class loader as parent, and builds a Resources object backed by an AssetManager pointed at
 * the same file. The getters then use that loader to create the plugin's SDK proxy, activity and
 * service objects by class name, and use the plugin Resources to fetch drawables. All state lives
 * in one eagerly created instance plus a static application Context, so loadPluginInfo must run
 * before any getter can return anything but null.
 */
package com.melsatix.ad.sdk.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.melsatix.ad.sdk.IKsyunAdApi;
import com.melsatix.ad.sdk.PluginActivityInterface;
import com.melsatix.ad.sdk.PluginServiceInterface;
import com.melsatix.ad.sdk.R;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KsyunPluginManager {
    public static final String SDK_PROXY_GET_INSTANCE_METHOD = "getInstance";

    /**
     * Built when the class loads, so getInstance never creates another object; only the stored
     * Context changes between calls.
     */
    private volatile static KsyunPluginManager instance = new KsyunPluginManager();
    private PackageInfo packageInfo;
    private DexClassLoader dexClassLoader;
    private String dexDir;
    private AssetManager assetManager;
    private Resources resources;
    /**
     * Static and replaced on every getInstance call; keeping the application context rather than
     * the caller's avoids holding on to an Activity.
     */
    private static Context context;


    public static KsyunPluginManager getInstance(Context context) {
        // The instance is reachable only through this method, so the context is always set before
        // loadPluginInfo can dereference it.
        KsyunPluginManager.context=context.getApplicationContext();
        return instance;
    }

    private KsyunPluginManager() {
    }

    /**
     * Calling this again with another path replaces the class loader, but the resources are
     * replaced only if createResources succeeds, so a failed call can leave the old plugin's
     * resources paired with the new code.
     */
    public void loadPluginInfo(String pluginPath) {

        //step1 read apk info
        readPackageInfo(pluginPath);

        //step2 read classes info in the apk
        createDexClassLoader(pluginPath);

        //step3 read resources in the apk
        createResources(pluginPath);
    }

    /**
     * read packageInfo
     *
     * @param pluginPath
     */
    private void readPackageInfo(String pluginPath) {
        PackageManager pck = context.getPackageManager();
        // getPackageArchiveInfo parses an APK that need not be installed and returns null if the
        // file cannot be parsed; the flags ask for its activity and service entries.
        packageInfo = pck.getPackageArchiveInfo(
                pluginPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
    }


    /**
     * 用于加载apk中的类
     *
     * @param pluginPath plugin module apkPath
     */
    private void createDexClassLoader(String pluginPath) {
        // getDir creates the private directory if it does not exist yet; the loader uses it as the
        // output directory for optimized dex.
        File fileRelease = context.getDir("dex", Context.MODE_PRIVATE);
        dexDir = fileRelease.getAbsolutePath();
        // Using the host's class loader as parent makes shared types such as IKsyunAdApi and
        // PluginActivityInterface resolve to the same Class objects in host and plugin; without
        // that, the casts in the getters below would throw ClassCastException. The null library
        // path means no native libraries are loaded from the plugin.
        dexClassLoader = new DexClassLoader(pluginPath, dexDir, null, context.getClassLoader());
    }


    /**
     * 用于管理apk中的资源
     *
     * @param pluginPath
     */
    private void createResources(String pluginPath) {
        try {
            //得到AssetManager对象
            AssetManager assetManager = AssetManager.class.newInstance();
            final Method method = assetManager.getClass().getMethod("addAssetPath", String.class);
            method.invoke(assetManager, pluginPath);
            this.assetManager = assetManager;

            //使用Resources类下面的constructor创建本地的Resources对象
            final Resources hostResources = context.getResources();
            // Reusing the host's display metrics and configuration makes plugin resources resolve
            // for the same density, locale and orientation as the host.
            this.resources = new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        } catch (Exception e) {
            Log.e("ad_trace", "AssetManager addAssetPath method is not found");
            e.printStackTrace();
        }
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public Resources getPluginResource() {
        return resources;
    }

    public IKsyunAdApi getPluginSdkProxy() {
        IKsyunAdApi object = null;
        try {
            if (dexClassLoader != null){
                // The proxy class name is fixed, and getInstance is looked up as a public method
                // taking no arguments.
                final Class<?> sdkProxy = dexClassLoader.loadClass("com.melsatix.ad.plugin.KsyunAdSdkProxy");
                Method getInstanceMethod = sdkProxy.getMethod(SDK_PROXY_GET_INSTANCE_METHOD);
                // Passing null as the receiver works because getInstance is called as a static
                // method.
                object = (IKsyunAdApi) getInstanceMethod.invoke(null);

            }

        } catch (ClassNotFoundException e) {
            Log.e("ad_trace", "getPluginSdkProxy caused ClassNotFoundException");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("ad_trace", "getPluginSdkProxy caused IllegalAccessException");
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // Null when loadPluginInfo has not run yet or one of the caught reflection failures
        // occurred.
        return object;
    }

    public DexClassLoader getPluginClassLoader(){
        return dexClassLoader;
    }

    public PluginActivityInterface getPluginActivityInterface(String className){
        PluginActivityInterface pluginActivityInterface = null;

        try {
            if (dexClassLoader != null) {
                // newInstance needs an accessible no-argument constructor, and className must name
                // a class in the plugin that implements PluginActivityInterface.
                pluginActivityInterface = (PluginActivityInterface) dexClassLoader.loadClass(className).newInstance();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        return pluginActivityInterface;
    }

    public Drawable getPluginDrawable(String resName){
        Drawable drawable = null;
        if (dexClassLoader != null) {
            try {
                Class<?> mipmapClz = dexClassLoader.loadClass("com.melsatix.ad.plugin.R$mipmap");
                // resName is the field name in the plugin's mipmap class, e.g. "ic_close" looks up
                // R$mipmap.ic_close.
                Field field = mipmapClz.getDeclaredField(resName);
                // R constants are static, and for a static field the object argument to getInt is
                // ignored.
                int resId = field.getInt(R.id.class);
                // The id comes from the plugin's R, so it must be resolved against the plugin
                // Resources rather than the host's; if those were never built this throws
                // NullPointerException, which is caught and gives a null drawable.
                drawable = getPluginResource().getDrawable(resId);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }catch (NoSuchFieldException e){
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }
        return drawable;
    }

    public PluginServiceInterface getPluginServiceInterface() {
        PluginServiceInterface pluginServiceInterface = null;
        try {
            if (dexClassLoader != null) {
                // The service class name is fixed, and each call creates a new instance.
                pluginServiceInterface = (PluginServiceInterface) dexClassLoader.loadClass("com.melsatix.ad.plugin.service.PluginService").newInstance();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return pluginServiceInterface;
    }
}
