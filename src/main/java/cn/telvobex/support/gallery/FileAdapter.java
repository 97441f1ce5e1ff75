/*
 * List adapter showing attached files as data-bound rows, each bound to one FileInfo. Tapping a
 * row opens its file through FileUtils2. Tapping the cover image calls removeItem for that
 * position and then tells the OnItemRemoveListener which position was removed. The backing dataSet
 * and item access come from BaseListAdapter.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.GalleryItemBaseBinding;
import cn.telvobex.support.utils.FileUtils2;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class FileAdapter extends BaseListAdapter<FileAdapter.FileInfo> {
    private Context context;

    public FileAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Empties the backing list and refreshes, so every row disappears at once.
     */
    public void clearItems() {
        dataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds a file's path, display size text and name, as filled in by TakeFileListView.addFile.
     */
    public static class FileInfo {
        private String path;
        private String size;
        private String name;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    private OnItemRemoveListener listener;

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

    public static class FileViewHolder {

        public GalleryItemBaseBinding binding;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        final FileViewHolder holder;
        // Rows are reused. A new row inflates the binding and stores the holder as the root view's
        // tag, and a recycled row reads it back.
        if (convertView == null) {
            holder = new FileViewHolder();
            holder.binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gallery_take_file_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (FileViewHolder) convertView.getTag();
        }
        holder.binding.setItem(getItem(position));
        // The click listeners are replaced on every bind so they refer to this bind's position.
        // The listener is told only after the item has been removed.
        holder.binding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);
                if (listener != null)
                    listener.onItemRemove(position);
            }
        });
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils2.openFile(getItem(position).getPath(), context);
            }
        });
        // Pushes the new item into the views now rather than on the next frame, so a recycled row
        // does not keep showing the previous file.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }
}
