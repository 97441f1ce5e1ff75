/*
 * Shows a load-more list of documents and tracks a download state for each, keyed by document id.
 * getDownloadState builds a state the first time an id is asked for, from DownloadManager2 and the
 * local file path, and caches it in downloadStates. markDownloading, markIdle and refreshItem
 * change or drop these cached states and ask the list to redraw, and binding reads the state to
 * pick the icon and progress view. Taps on the more area, thumbnail and size text are passed to a
 * DocActionListener, if one is set.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DocItemBaseBinding;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.DrawableUtils;
import cn.telvobex.support.utils.FileUtils2;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.HashMap;
import java.util.Map;

public class DocAdapter extends LoadMoreAdapter<DocVO> {

    private DocActionListener listener;
    /**
     * Cache of download states by document id; an entry is only replaced after it has been removed
     * by refreshItem or markIdle.
     */
    private Map<String, DownloadState> downloadStates = new HashMap<>();
    private Context context;
    /**
     * Stored by setType but not read anywhere in this adapter.
     */
    private int type;
    public static class DownloadState {
        /**
         * Status 1 is the default and shows the download icon; 0 and -1 select the other two icons
         * in getIcon.
         */
        private int status = 1;
        private String path;
        private int progress = 0;

        public int getStatus() {
            return status;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setPath(String path) {
            this.path = path;
        }

        /**
         * Maps status to an icon: -1 gives pay_success, 0 gives pause, and 1 or any other value
         * keeps download.
         */
        public Drawable getIcon() {
            int icon = R.drawable.download;
            switch (status) {
                case -1:
                    icon = R.drawable.pay_success;
                    break;
                case 0:
                    icon = R.drawable.pause;
                    break;
            }
            return DrawableUtils.getDrawableById(icon);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPath() {
            return path;
        }
    }

    public interface DocActionListener {
        void onItemAction(DocVO doc);
        void onSecondaryAction(DocVO doc);
        void onDownloadAction(DocVO doc);
    }

    public DocAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This one listener receives all three item actions; while it is null, those taps do nothing.
     */
    public void setFootListener(DocActionListener listener) {
        this.listener = listener;
    }

    // Adapter positions are offset by one from the item list
    private int indexOfDoc(final String id) {
        // Counting starts at 1, so the first item gives 1 and the third gives 3; -1 means no item
        // has this id.
        int current = 1;
        for (DocVO item : getItems()) {
            if (item.getId().equals(id)) {
                return current;
            } else {
                current++;
            }
        }
        return -1;
    }

    public void refreshItem(final String id) {
        // Dropping the cached state makes the next bind rebuild it from DownloadManager2, so the
        // redrawn row shows the current download status.
        downloadStates.remove(id);
        int index = indexOfDoc(id);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public static class DocViewHolder extends RecyclerView.ViewHolder {
        private DocItemBaseBinding binding;

        public DocViewHolder(View itemView) {
            super(itemView);
        }

        public DocItemBaseBinding getBinding() {
            return binding;
        }

        public void setBinding(DocItemBaseBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        DocItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_doc_item, parent, false);
        // Tints the spinner that is shown while progress is negative with the theme's primary
        // colour.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(DrawableUtil.getAttrColor(context.getTheme(), R.attr.primary_color),
                PorterDuff.Mode.MULTIPLY);
        DocViewHolder holder = new DocViewHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocViewHolder viewHolder = (DocViewHolder) holder;
        final DocVO doc = getItems().get(position);
        // The more area reports onDownloadAction, the thumbnail onItemAction and the size text
        // onSecondaryAction, each with the document captured at bind time.
        viewHolder.getBinding().moreArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadAction(doc);
                }
            }
        });
        DownloadState state = getDownloadState(doc);
        viewHolder.getBinding().setDownloadState(state);
        viewHolder.getBinding().setDoc(doc);
        // A negative progress shows the indeterminate spinner; zero or more shows the determinate
        // bar with that value.
        if (state.progress < 0) {
            viewHolder.getBinding().downloadProgress.setVisibility(View.GONE);
            viewHolder.getBinding().progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.getBinding().downloadProgress.setVisibility(View.VISIBLE);
            viewHolder.getBinding().progressBar.setVisibility(View.GONE);
            viewHolder.getBinding().downloadProgress.setProgress(state.progress);
        }
        viewHolder.getBinding().executePendingBindings();
        viewHolder.getBinding().thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DocAdapter.this.listener != null) {
                    DocAdapter.this.listener.onItemAction(doc);
                }
            }
        });
        viewHolder.getBinding().sizeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DocAdapter.this.listener != null) {
                    DocAdapter.this.listener.onSecondaryAction(doc);
                }
            }
        });
    }

    public boolean containsDoc(final String id) {
        // A null or empty id returns false without scanning the list.
        if (StringUtils.isNotEmpty(id)) {
            for (DocVO doc : getItems()) {
                if (id.equals(doc.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void markDownloading(final DocVO doc) {
        // Creates the state first if needed, then sets status 0; notifyDataSetChanged redraws
        // every row, not only this document's.
        getDownloadState(doc).setStatus(0);
        notifyDataSetChanged();
    }

    public void markIdle(final DocVO doc) {
        // The entry is removed so getDownloadState rebuilds it, and status is then forced to 1
        // whatever the rebuilt status was.
        downloadStates.remove(doc.getId());
        getDownloadState(doc).setStatus(1);
        notifyDataSetChanged();
    }

    public DownloadState getDownloadState(final DocVO doc) {
        DownloadState downloadState = downloadStates.get(doc.getId());
        if (downloadState == null) {
            downloadState = new DownloadState();
            // A result of 0 becomes status 0 with the manager's progress path when that progress
            // is valid, and status 1 otherwise; any other result is copied as the status, with the
            // path from FileUtils2.
            int status = DownloadManager2.getInstance().checkDownloadState(doc.getId(), doc.getName(), null);
            if (status == 0) {
                if (DownloadManager2.getInstance().getDownloadProgress(doc.getId()).isValid()) {
                    downloadState.setStatus(0);
                    downloadState.setPath(DownloadManager2.getInstance().getDownloadProgress(doc.getId()).getPath());
                } else {
                    downloadState.setStatus(1);
                }
            } else {
                downloadState.setStatus(status);
                downloadState.setPath(FileUtils2.getFilePath(doc.getId(), doc.getName()));
            }
            // Cached so later binds reuse this state and do not query the download manager again.
            downloadStates.put(doc.getId(), downloadState);
        }
        return downloadState;
    }

    public DocActionListener getListener() {
        return listener;
    }
}
