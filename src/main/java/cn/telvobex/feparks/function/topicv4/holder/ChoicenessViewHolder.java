/*
 * Binds a Choiceness entry to a layout with three fixed cards and a nested list. The first three
 * items of the entry's list fill the first, second and third cards, and any items after the third
 * go to a ChoicenessAdapter on the binding's RecyclerView. Cards that get no item are reset with
 * clearCard, and the list's adapter is removed when there are three or fewer items, so a recycled
 * holder keeps none of a previous entry's content. Card clicks go through trackClick to
 * onTopicClick in TopicViewHolder. The more row sends a WidgetEvent to the listener stored by
 * TopicViewHolder's three-argument bind, which is looked up at click time.
 */
package cn.telvobex.feparks.function.topicv4.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ChoicenessCardBinding;
import cn.telvobex.feparks.databinding.TopicChoicenessBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.topicv4.adapter.ChoicenessAdapter;
import cn.telvobex.feparks.function.topicv4.adapter.ReplyImageListener;
import cn.telvobex.feparks.function.topicv4.base.Choiceness;
import cn.telvobex.feparks.function.topicv4.base.ChoicenessItem;
import cn.telvobex.feparks.function.topicv4.widget.MyLayoutManager;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ChoicenessViewHolder extends TopicViewHolder<Choiceness, TopicChoicenessBinding> {
    /**
     * The private Creator constructor leaves this shared instance as the way callers get a
     * Creator.
     */
    public static final Creator creator = new Creator();

    /**
     * Passes the full URL built by StyleUtils and R.drawable.image_round_defalut, the same
     * drawable that clearCard restores; imageView is null when the card is missing from the
     * binding.
     */
    private final void loadImage(ImageView imageView, String url) {
        ImageLoader.displayImage(imageView, StyleUtils.buildFullUrl(url), R.drawable.image_round_defalut, 4);
    }

    /**
     * Resets one card to its empty state: default drawable, no title and no click listener. A
     * recycled holder bound to a shorter list then shows nothing on that card and fires no click
     * for an item it no longer holds. Each part is null-checked because the card or its views may
     * be absent.
     */
    private void clearCard(ChoicenessCardBinding card) {
        if (card == null) {
            return;
        }
        if (card.image != null) {
            card.image.setImageResource(R.drawable.image_round_defalut);
        }
        if (card.title != null) {
            card.title.setText(null);
        }
        if (card.getRoot() != null) {
            card.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public void bind(Choiceness data, int position) {
        // Stays null unless there are more than three items; it is then filled with the items
        // after the third.
        List<ChoicenessItem> moreItems = null;
        if (data != null) {
            List<ChoicenessItem> items = data.getList();
            if (items != null) {
                // The first three items fill the fixed cards
                List<ChoicenessItem> cardItems = new ArrayList<>();
                int index = 0;
                for (ChoicenessItem item : items) {
                    // Keeps indices 0 to 2. With fewer than three items, the unused cards are
                    // cleared after the cards are filled.
                    if (index <= 2) {
                        cardItems.add(item);
                    }
                    index++;
                }
                // cardIndex ends as the number of cards filled, from 0 to 3, and the clearing
                // block below relies on that count.
                int cardIndex = 0;
                for (ChoicenessItem item : cardItems) {
                    // Each branch fills one card in three separate passes (image, click listener,
                    // title) and re-reads the binding each time. The first card gets a larger 14sp
                    // title over two lines; the second and third get 12sp on one line.
                    if (cardIndex == 0) {
                        TopicChoicenessBinding binding = getBinding();
                        ChoicenessCardBinding card;
                        ImageView image;
                        if (binding != null && (card = binding.firstCard) != null) {
                            image = card.image;
                        } else {
                            image = null;
                        }
                        loadImage(image, item.getImgUrl());
                        binding = getBinding();
                        if (binding != null) {
                            card = binding.firstCard;
                            if (card != null) {
                                View root = card.getRoot();
                                if (root != null) {
                                    // The lambda captures this iteration's item, so each card
                                    // reports its own item's type, id and title when clicked.
                                    root.setOnClickListener(v -> trackClick(item));
                                }
                            }
                        }
                        binding = getBinding();
                        if (binding != null) {
                            card = binding.firstCard;
                            if (card != null) {
                                TextView title = card.title;
                                if (title != null) {
                                    title.setText(item.getTitle());
                                    title.setTextSize(14.0F);
                                    title.setMaxLines(2);
                                }
                            }
                        }
                    } else if (cardIndex == 1) {
                        TopicChoicenessBinding binding = getBinding();
                        ChoicenessCardBinding card;
                        ImageView image;
                        if (binding != null && (card = binding.secondCard) != null) {
                            image = card.image;
                        } else {
                            image = null;
                        }
                        loadImage(image, item.getImgUrl());
                        binding = getBinding();
                        if (binding != null) {
                            card = binding.secondCard;
                            if (card != null) {
                                View root = card.getRoot();
                                if (root != null) {
                                    root.setOnClickListener(v -> trackClick(item));
                                }
                            }
                        }
                        binding = getBinding();
                        if (binding != null) {
                            card = binding.secondCard;
                            if (card != null) {
                                TextView title = card.title;
                                if (title != null) {
                                    title.setText(item.getTitle());
                                    title.setTextSize(12.0F);
                                    title.setMaxLines(1);
                                }
                            }
                        }
                    } else if (cardIndex == 2) {
                        TopicChoicenessBinding binding = getBinding();
                        ChoicenessCardBinding card;
                        ImageView image;
                        if (binding != null && (card = binding.thirdCard) != null) {
                            image = card.image;
                        } else {
                            image = null;
                        }
                        loadImage(image, item.getImgUrl());
                        binding = getBinding();
                        if (binding != null) {
                            card = binding.thirdCard;
                            if (card != null) {
                                View root = card.getRoot();
                                if (root != null) {
                                    root.setOnClickListener(v -> trackClick(item));
                                }
                            }
                        }
                        binding = getBinding();
                        if (binding != null) {
                            card = binding.thirdCard;
                            if (card != null) {
                                TextView title = card.title;
                                if (title != null) {
                                    title.setText(item.getTitle());
                                    title.setTextSize(12.0F);
                                    title.setMaxLines(1);
                                }
                            }
                        }
                    }
                    cardIndex++;
                }
                // Example: two items leave cardIndex at 2, so only the third card is cleared; an
                // empty list leaves 0 and all three are cleared. This block runs only when the
                // list is non-null.
                TopicChoicenessBinding cardBinding = getBinding();
                if (cardBinding != null) {
                    if (cardIndex < 1) {
                        clearCard(cardBinding.firstCard);
                    }
                    if (cardIndex < 2) {
                        clearCard(cardBinding.secondCard);
                    }
                    if (cardIndex < 3) {
                        clearCard(cardBinding.thirdCard);
                    }
                }
            }
        }

        TopicChoicenessBinding moreBinding = getBinding();
        if (moreBinding != null) {
            LinearLayout moreLayout = moreBinding.moreLayout;
            if (moreLayout != null) {
                // Set again on every bind. The listener is read when the row is clicked, so it is
                // whatever the latest three-argument bind stored; with no listener the click does
                // nothing.
                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ReplyImageListener listener = getListener();
                        if (listener != null) {
                            listener.onEvent(new WidgetEvent(null, null, String.valueOf(762), null, null, null, null, 0, 0, null,
                                    null, 0, null, null, 0, null, null, false, 262139, null));
                        }
                    }
                });
            }
        }

        // Counts the list again to decide whether the nested list is needed; a null entry or a
        // null list counts as 0.
        List<ChoicenessItem> allItems;
        int size;
        if (data != null && (allItems = data.getList()) != null) {
            size = allItems.size();
        } else {
            size = 0;
        }
        // Removes any adapter a previous bind set, then returns.
        if (size <= 3) {
            if (moreBinding != null && moreBinding.recyclerView != null) {
                moreBinding.recyclerView.setAdapter(null);
            }
            return;
        }

        // Items after the first three are listed below the cards
        if (data != null) {
            List<ChoicenessItem> items = data.getList();
            if (items != null) {
                // Example: five items keep indices 3 and 4, so the adapter gets two items.
                List<ChoicenessItem> restItems = new ArrayList<>();
                int index = 0;
                for (ChoicenessItem item : items) {
                    if (index > 2) {
                        restItems.add(item);
                    }
                    index++;
                }
                // Copied into a new ArrayList, so the adapter gets a list separate from the
                // entry's own.
                moreItems = new ArrayList<>(restItems);
            }
        }

        // A new layout manager is made on each bind. Auto-measure lets the RecyclerView size
        // itself from its items when it uses wrap_content.
        MyLayoutManager manager = new MyLayoutManager();
        manager.setAutoMeasureEnabled(true);
        TopicChoicenessBinding listBinding = getBinding();
        if (listBinding != null) {
            RecyclerView recyclerView = listBinding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(manager);
            }
        }
        listBinding = getBinding();
        if (listBinding != null) {
            RecyclerView recyclerView = listBinding.recyclerView;
            if (recyclerView != null) {
                // The layout manager is set before the adapter. This holder, which implements
                // TopicClickListener, is passed along with the items after the third.
                recyclerView.setAdapter(new ChoicenessAdapter(moreItems, this));
            }
        }
    }

    /**
     * Expects a view inflated with data binding, such as one from Creator.create. Otherwise
     * getBinding() returns null and the binding-based steps in bind are skipped.
     */
    public ChoicenessViewHolder(View view) {
        super(view);
    }

    public static final class Creator {
        private Creator() {
        }

        /**
         * Inflates topic_choiceness_item_layout through the shared TopicViewHolder.factory, so the
         * view carries a binding that the constructor then picks up.
         */
        public final ChoicenessViewHolder create(ViewGroup parent) {
            return new ChoicenessViewHolder(TopicViewHolder.factory.inflate(parent, R.layout.topic_choiceness_item_layout));
        }
    }
}
