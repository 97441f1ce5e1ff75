/*
 * Pairs a list view that can report an empty result with its presenter, both built on the restful
 * swipe-refresh contracts.
 */
package cn.telvobex.feparks.function.topicv4.workspace;

import cn.telvobex.support.view.swiperefresh.restful.RestfulContract;

public interface TopicListContract {

    interface ListView2 extends RestfulContract.ViewContract {
        void setEmpty(boolean empty);
    }

    interface ListRequester extends RestfulContract.PresenterContract {
    }
}
