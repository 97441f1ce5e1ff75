package cn.telvobex.support.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import cn.telvobex.support.utils.Md5Utils;

/**
 * A disk cache of text entries: one file per key (named by the key's MD5) in a folder per app
 * version, the least recently written files dropped once the folder passes its size limit.
 */
public class CacheStore {
    private final File dir;
    private final long maxSize;

    private CacheStore(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /**
     * Entries of another app version are not seen: each version has its own folder.
     */
    public static CacheStore open(File directory, int appVersion, long maxSize) throws IOException {
        File dir = new File(directory, String.valueOf(appVersion));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new CacheStore(dir, maxSize);
    }

    private File fileOf(String key) {
        return new File(dir, Md5Utils.md5(key, "UTF-8"));
    }

    public void put(String key, String value) throws IOException {
        Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        trim();
    }

    public void save(String key, String value) throws IOException {
        put(key, value);
    }

    public boolean contains(String key) {
        return fileOf(key).isFile();
    }

    /**
     * The entry under key, or null when there is none.
     */
    public CacheEntry get(String key) throws IOException {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        return new CacheEntry(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public CacheEntry load(String key) throws IOException {
        return get(key);
    }

    public void clear() throws IOException {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.delete() && file.exists()) {
                    throw new IOException("cannot delete " + file);
                }
            }
        }
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static class CacheEntry {
        private final String value;

        CacheEntry(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getContent() {
            return value;
        }
    }
}
