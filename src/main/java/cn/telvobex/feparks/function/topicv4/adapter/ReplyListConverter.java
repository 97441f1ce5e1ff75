package cn.telvobex.feparks.function.topicv4.adapter;

import java.util.ArrayList;
import java.util.List;

import cn.telvobex.feparks.function.topicv4.base.CommentListItem;

/**
 * Reply lists for the comment rows: a comment's replies as they come, and a reply's sub-replies
 * flattened into one list (the nested row shows one level, so deeper answers are gathered into it).
 */
final class ReplyListConverter {
    private ReplyListConverter() {
    }

    static List<CommentListItem> convert(int displayCount, List<CommentListItem> replies) {
        return replies == null ? new ArrayList<CommentListItem>() : replies;
    }

    static List<CommentListItem> toCommentList(int depth, List<CommentListItem> replies) {
        List<CommentListItem> flat = new ArrayList<>();
        if (replies != null) {
            for (CommentListItem reply : replies) {
                flat.add(reply);
                flat.addAll(toCommentList(depth, reply.getReply()));
            }
        }
        return flat;
    }
}
