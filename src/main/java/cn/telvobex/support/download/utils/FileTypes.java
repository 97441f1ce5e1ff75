package cn.telvobex.support.download.utils;

/**
 * File extensions (with their dot) of the attachment kinds that the attachment views open
 * differently.
 */
public class FileTypes {
    public static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    public static final String[] WORD = {".doc", ".docx"};
    public static final String[] PDF = {".pdf"};
    public static final String[] APK = {".apk"};
    public static final String[] RAR = {".rar"};
    public static final String[] ZIP = {".zip"};
    public static final String[] AUDIO = {".mp3", ".amr", ".wav", ".aac", ".m4a"};
    public static final String[] AUDIO_TYPES = AUDIO;
}
