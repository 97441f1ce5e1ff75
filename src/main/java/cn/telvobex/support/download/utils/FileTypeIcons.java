/*
 * Picks a drawable resource id to use as the list icon for a file name. A static table from
 * lowercase extensions without a dot to drawables is filled once when the class loads. getIconRes
 * maps names that contain the localized folder label to the "dir" entry and otherwise searches the
 * table for an extension contained in the name.
 */
package cn.telvobex.support.download.utils;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;

import java.util.HashMap;
import java.util.Map;

public class FileTypeIcons {
    private static Map<String, Integer> ICONS_BY_EXTENSION = new HashMap<>();

    static {
        ICONS_BY_EXTENSION.put("dir", R.drawable.file_menu_fe);
        ICONS_BY_EXTENSION.put("jpg", R.drawable.attachment_icon_pic_fe);
        ICONS_BY_EXTENSION.put("png", R.drawable.attachment_icon_pic_fe);
        ICONS_BY_EXTENSION.put("mp3", R.drawable.attachment_icon_music_fe);
        ICONS_BY_EXTENSION.put("amr", R.drawable.attachment_icon_music_fe);
        ICONS_BY_EXTENSION.put("wav", R.drawable.attachment_icon_music_fe);
        ICONS_BY_EXTENSION.put("txt", R.drawable.attachment_icon_txt_fe);
        ICONS_BY_EXTENSION.put("doc", R.drawable.attachment_icon_word_fe);
        ICONS_BY_EXTENSION.put("docx", R.drawable.attachment_icon_word_fe);
        ICONS_BY_EXTENSION.put("wps", R.drawable.attachment_icon_word_fe);
        ICONS_BY_EXTENSION.put("xls", R.drawable.attachment_icon_excel_fe);
        ICONS_BY_EXTENSION.put("xlsx", R.drawable.attachment_icon_excel_fe);
        ICONS_BY_EXTENSION.put("et", R.drawable.attachment_icon_excel_fe);
        ICONS_BY_EXTENSION.put("ppt", R.drawable.attachment_icon_ppt_fe);
        ICONS_BY_EXTENSION.put("pptx", R.drawable.attachment_icon_ppt_fe);
        ICONS_BY_EXTENSION.put("dps", R.drawable.attachment_icon_ppt_fe);
        ICONS_BY_EXTENSION.put("pdf", R.drawable.attachment_icon_pdf_fe);
        ICONS_BY_EXTENSION.put("zip", R.drawable.attachment_icon_rar_fe);
        ICONS_BY_EXTENSION.put("rar", R.drawable.attachment_icon_rar_fe);
    }

    /**
     * The lowercased name is tested for each key as a substring anywhere, not only as a suffix,
     * and the first key found in HashMap iteration order wins, whose order is unspecified. For
     * example, "budget.pdf" contains both "et" and "pdf". A null name, or a name without any
     * match, returns the unknown-file icon.
     */
    public static int getIconRes(String filename) {
        if (filename != null) {
            if (filename.contains(AppInfo.getContext().getString(R.string.util_folder))) {
                filename = "dir";
            }
            for (String extension : ICONS_BY_EXTENSION.keySet()) {
                if (filename.toLowerCase().contains(extension))
                    return ICONS_BY_EXTENSION.get(extension);
            }
        }
        return R.drawable.attachment_icon_unknow_fe;
    }
}
