/*
 * Shows reply images and opens a full-screen gallery when one is tapped. bindImage loads the image
 * for its position, builds the full address of every image in the list and captures that array
 * with the position in the click handler. On a tap, countNonMockUrls turns the position into an
 * index that skips placeholder entries before the clicked one. GalleryAnimationActivity is then
 * started from the stored Context with the array and that index.
 */
package cn.telvobex.feparks.function.topicv4.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicNewReplyAdapterImgItemBinding;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ReplyImageAdapter extends RecyclerView.Adapter {
   /**
    * The caller's list kept by reference, or an empty list for null; each entry is a path passed
    * through StyleUtils.buildFullUrl before use.
    */
   private List<String> imageUrls;
   private final ReplyImageListener listener;
   /**
    * Used both to start the gallery activity and as the Context for building its Intent.
    */
   private final Context context;

   public ReplyImageAdapter(List<String> imageUrls, ReplyImageListener listener, Context context) {
      super();
      this.listener = listener;
      this.context = context;
      this.imageUrls = new ArrayList<>();
      if(imageUrls == null) {
         this.imageUrls.clear();
      } else {
         this.imageUrls = imageUrls;
      }

   }

   // position of the clicked image among the urls that are not placeholders
   private final int countNonMockUrls(int position, String[] urls) {
      // Only entries before position are scanned. Example: urls [a, MOCK, b, c] with position 3
      // gives mockCount 1 and returns 2, the index of c once the placeholder is left out.
      int mockCount = 0;

      for(int index = 0; index < position; ++index) {
         if("ImageGridView_MOCK_URL".equals(urls[index])) {
            ++mockCount;
         }
      }

      return position - mockCount;
   }

   /**
    * Static entry point the click handler uses to reach the private counter.
    */
   public static final int countNonMockUrlsFor(ReplyImageAdapter adapter, int position, String[] urls) {
      return adapter.countNonMockUrls(position, urls);
   }

   public final Context getContext() {
      return this.context;
   }

   public ReplyImageAdapter.ReplyImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_new_reply_adapter_img_item_layout, parent, false);
      View view = binding.getRoot();
      return new ReplyImageAdapter.ReplyImageViewHolder(view);
   }

   public void bindImage(final ReplyImageAdapter.ReplyImageViewHolder holder, final int position) {
      final TopicNewReplyAdapterImgItemBinding binding = DataBindingUtil.bind(holder.itemView);
      if(binding != null) {
         ImageLoader.displayRoundImage(binding.image, StyleUtils.buildFullUrl(this.imageUrls.get(position)));
         // The array is rebuilt on every bind with one full address per entry, in list order, so
         // its indexes match adapter positions.
         final String[] urls = new String[this.imageUrls.size()];
         int size = this.imageUrls.size();

         for(int index = 0; index < size; ++index) {
            urls[index] = StyleUtils.buildFullUrl(this.imageUrls.get(index));
         }

         binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // position is the value captured at bind time, and the placeholder check compares
               // against the full addresses in urls, not the raw list entries.
               ReplyImageAdapter.this.getContext().startActivity(GalleryAnimationActivity.newIntent(ReplyImageAdapter.this.getContext(), urls, ReplyImageAdapter.countNonMockUrlsFor(ReplyImageAdapter.this, position, urls)));
            }
         });
      }

   }

   @Override
   public int getItemCount() {
      return this.imageUrls.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindImage((ReplyImageAdapter.ReplyImageViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createImageViewHolder(parent, viewType);
   }

   public static final class ReplyImageViewHolder extends RecyclerView.ViewHolder {
      public ReplyImageViewHolder(View itemView) {
         super(itemView);
      }
   }
}
