/*
 * Wraps one TopicVO given at construction and returns it unchanged from getTopic.
 */
package cn.telvobex.feparks.model.event;

import cn.telvobex.feparks.model.vo.square.TopicVO;

public class TopicHolder {

    private TopicVO topic;

    public TopicHolder(TopicVO topic) {
        this.topic = topic;
    }

    public TopicVO getTopic() {
        return topic;
    }
}
