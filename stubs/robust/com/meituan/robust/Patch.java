package com.meituan.robust;

/** Stand-in for Robust (com.meituan.robust, not served): a patch, its name and files. */
public class Patch {
    /**
     * Name, temp path and class name can only be set here; Robust's Patch also has getters for
     * them.
     */
    private String name;
    private String localPath;
    private String tempPath;
    private String patchesInfoImplClassFullName;

    public void setName(String name) {
        this.name = name;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setPatchesInfoImplClassFullName(String name) {
        this.patchesInfoImplClassFullName = name;
    }
}
