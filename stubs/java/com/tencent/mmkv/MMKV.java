// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): the real library cannot load its native part in
// a desktop JVM. Values live in memory and are written through to a file in the app's files dir, so
// they survive a restart of the app within a run. Parcelables are stored as marshalled Parcels.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class MMKV {
    private static final String TAG = "MMKV";
    private static File rootDir;
    private static MMKV defaultInstance;
    private static MMKVLogLevel logLevel = MMKVLogLevel.LevelError;

    private File file;
    private final HashMap<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        open(file);
    }

    @SuppressWarnings("unchecked")
    private synchronized void open(File file) {
        this.file = file;
        values.clear();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values.putAll((HashMap<String, Object>) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                logError("cannot read " + file, e);
            }
        }
    }

    /**
     * Sets the storage root to `files/mmkv` of the given context and returns its path. A new app
     * in the same JVM (on a device, a new process) reads its own storage, also through the default
     * instance that objects of the earlier app still hold.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        synchronized (MMKV.class) {
            rootDir = dir;
            if (defaultInstance != null) defaultInstance.open(new File(dir, "mmkv.default"));
        }
        return dir.getAbsolutePath();
    }

    public static void setLogLevel(MMKVLogLevel level) {
        logLevel = level;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        }
        File file = new File(rootDir, "mmkv.default");
        if (defaultInstance == null || !defaultInstance.file.equals(file)) {
            defaultInstance = new MMKV(file);
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** Returns null when the key holds no Parcelable (absent, or stored as another type). */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value;
        synchronized (this) {
            value = values.get(key);
        }
        if (!(value instanceof byte[])) {
            return null;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no public CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    /** A null value removes the key. Every change is written to the file at once. */
    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            logError("cannot write " + file, e);
            return false;
        }
    }

    private static void logError(String message, Throwable e) {
        if (logLevel.compareTo(MMKVLogLevel.LevelError) <= 0) {
            Log.e(TAG, message, e);
        }
    }
}
