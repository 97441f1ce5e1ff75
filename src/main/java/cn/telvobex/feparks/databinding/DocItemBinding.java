/*
 * Binds a DocVO and a DocAdapter.DownloadState to one document row. Each setter stores its value,
 * sets its own dirty bit (0x1 for state, 0x2 for doc) and requests a rebind. executeBindings then
 * recomputes only the parts whose bits are set, and 0x4 from invalidateAll forces both. The
 * download state drives the thumbnail, download icon, check image and the visibility of the size
 * text, more area and type icon. The document drives the name, the type icon drawable and two text
 * fields.
 */
package cn.telvobex.feparks.databinding;

import android.databinding.ViewDataBinding;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;

public class DocItemBinding extends DocItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag take slots 10 to 13 of the 14-slot bindings array,
        // and their tags are not cleared below.
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.action_area, 11);
        sViewsWithIds.put(R.id.download_progress_2, 12);
        sViewsWithIds.put(R.id.download_progress, 13);
    }
    // views
    private final android.widget.RelativeLayout itemLayout;
    private final android.widget.ImageView downloadIcon;

    // runtime
    // dirty flags: 0x1 download state changed, 0x2 doc changed, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public DocItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DocItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: 11 action area, 10 container, 6
        // thumbnail, 13 donut progress, 12 progress bar, 3 name, 2 icon, 1 check, 9 size, 4 upload
        // time, 7 more area, 5 status.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[11], (android.widget.RelativeLayout) bindings[10], (android.widget.ImageView) bindings[6], (cn.telvobex.support.view.DonutProgress) bindings[13], (android.widget.ProgressBar) bindings[12], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[7], (android.widget.TextView) bindings[5]);
        this.thumbnailImage.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.checkImage.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.downloadIcon = (android.widget.ImageView) bindings[8];
        this.downloadIcon.setTag(null);
        this.sizeText.setTag(null);
        this.uploadTimeText.setTag(null);
        this.moreArea.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so one invalidation rebinds the state
            // parts and the document parts alike.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDownloadState(DocAdapter.DownloadState DownloadState) {
        this.mDownloadState = DownloadState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDoc(DocVO Doc) {
        // Only bit 0x2 is set here. A document change therefore re-runs the text and type-icon
        // block but leaves every visibility untouched.
        this.mDoc = Doc;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setter called mid-bind sets a new bit and schedules
        // another pass rather than losing its update.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable downloadStateIcon = null;
        int downloadStateStatus = 0;
        java.lang.String docAttsize = null;
        android.graphics.drawable.Drawable docIcon = null;
        boolean downloadStateStatusEquals0 = false;
        cn.telvobex.feparks.function.service.adapter.DocAdapter.DownloadState downloadState = this.mDownloadState;
        java.lang.String docName = null;
        boolean downloadStateStatusEquals1 = false;
        cn.telvobex.feparks.model.vo.DocVO doc = this.mDoc;
        boolean downloadStateStatusEqualsNegative1 = false;
        boolean pictureMediaLengthGreaterThan0 = false;
        java.lang.String downloadStatePath = null;
        boolean notPictureMedia = false;
        java.lang.String docUploadtime = null;
        boolean showIconImage = false;
        int sizeTextVisibility = 0;
        int moreAreaVisibility = 0;
        int thumbnailImageVisibility = 0;
        int iconImageVisibility = 0;
        int checkImageVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null state the status stays 0, so the more area becomes visible while the
                // size text, thumbnail and check image are hidden. The path and icon stay null.
                if (downloadState != null) {
                    // read downloadState.icon
                    downloadStateIcon = downloadState.getIcon();
                    // read downloadState.status
                    downloadStateStatus = downloadState.getStatus();
                    // read downloadState.path
                    downloadStatePath = downloadState.getPath();
                }


                // read downloadState.status == -1
                downloadStateStatusEqualsNegative1 = (downloadStateStatus)==(-1);
                // read downloadState.status == 0
                downloadStateStatusEquals0 = (downloadStateStatus)==(0);
                // read downloadState.status == 1
                downloadStateStatusEquals1 = (downloadStateStatus)==(1);
                // read FileUtils2.isImageFile(downloadState.path)
                pictureMediaLengthGreaterThan0 = cn.telvobex.support.utils.FileUtils2.isImageFile(downloadStatePath);
            // Branch bits from 0x8 upward are set only in the local copy, so they never reach
            // mDirtyFlags. The only one read again is 0x8000, which marks a picture path.
            if((dirtyFlags & 0x5L) != 0) {
                if(downloadStateStatusEqualsNegative1) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(downloadStateStatusEquals0) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(downloadStateStatusEquals1) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(pictureMediaLengthGreaterThan0) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }

            // The status picks which single view is shown: -1 shows the size text, 0 the more
            // area, 1 the thumbnail. Any other value hides all three.
            sizeTextVisibility = downloadStateStatusEqualsNegative1 ? android.view.View.VISIBLE : android.view.View.GONE;
            moreAreaVisibility = downloadStateStatusEquals0 ? android.view.View.VISIBLE : android.view.View.GONE;
            thumbnailImageVisibility = downloadStateStatusEquals1 ? android.view.View.VISIBLE : android.view.View.GONE;
            notPictureMedia = !pictureMediaLengthGreaterThan0;
            if((dirtyFlags & 0x5L) != 0) {
                if(notPictureMedia) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (doc != null) {
                    // read doc.attsize
                    docAttsize = doc.getAttsize();
                    // read doc.name
                    docName = doc.getName();
                    // read doc.uploadtime
                    docUploadtime = doc.getUploadtime();
                }


                // read FileUtils2.getFileIcon(doc.name)
                docIcon = cn.telvobex.support.utils.FileUtils2.getFileIcon(docName);
        }
        // 0x8000 was set above when the path is a picture. This step therefore marks the icon
        // visible for a picture path unless the status is -1.
        if ((dirtyFlags & 0x8000L) != 0 && downloadStateStatus != -1) {
            showIconImage = true;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the check image only shows a failed download whose path is a picture
            if (!pictureMediaLengthGreaterThan0) {
                // Runs after sizeTextVisibility is computed, so narrowing the flag here affects
                // only the check image. Moving it earlier would also hide the size text when the
                // status is -1 and the path is not a picture.
                downloadStateStatusEqualsNegative1 = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(downloadStateStatusEqualsNegative1) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            checkImageVisibility = downloadStateStatusEqualsNegative1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Together with the 0x8000 test, the icon is hidden only for a picture path with
            // status -1, which is exactly when the check image shows. For example, status -1 with
            // a picture path gives icon GONE and check VISIBLE.
            if (notPictureMedia) {
                showIconImage = true;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showIconImage) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (!showIconImage) {
                // Otherwise iconImageVisibility keeps its initial 0, which equals View.VISIBLE.
                iconImageVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, downloadStateIcon);
            this.thumbnailImage.setVisibility(thumbnailImageVisibility);
            this.iconImage.setVisibility(iconImageVisibility);
            // The path is loaded into the check image on every state pass, even when the check
            // image is about to be hidden.
            cn.telvobex.support.component.BindingUtils.loadImage(this.checkImage, downloadStatePath);
            this.checkImage.setVisibility(checkImageVisibility);
            // The thumbnail and the download icon both show the state's icon drawable.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, downloadStateIcon);
            this.sizeText.setVisibility(sizeTextVisibility);
            this.moreArea.setVisibility(moreAreaVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, docName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, docIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uploadTimeText, docAttsize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, docUploadtime);
        }
    }

    /**
     * Rejects every variable id, so the typed setters are the only way to bind values.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
