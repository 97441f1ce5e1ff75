/*
 * Wraps a Retrofit-built service for the topic plaza and homepage endpoints, and exposes the
 * follow and delete-topic calls as observables passed through the inherited observer step. A
 * caller gets a model from Companion.getInstance or from the constructor, then calls
 * topicFollowRequest or topicDelRequest. Each of these forwards its request body to the matching
 * interface method on the service the model created.
 */
package cn.telvobex.feparks.function.topicv4.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.feparks.api.BaseModel;
import cn.telvobex.feparks.function.topicv4.base.TopicPlazaReponse;
import cn.telvobex.feparks.function.topicv4.base.TopicSpecialRequest;
import cn.telvobex.feparks.function.topicv4.base.TopicSpecialResponse;
import cn.telvobex.feparks.model.protocol.topic.TopicDelNewRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowNewRequest;
import cn.telvobex.feparks.model.protocol.topic.TopicFollowResponse;
import cn.telvobex.support.http.RetrofitClient;
import cn.telvobex.support.http.base.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public final class TopicPlazaModel extends BaseModel {

    public static final Companion Companion = new Companion(null);
    /**
     * Service proxy built once in the constructor and shared by every call on this model.
     */
    private final TopicPlazaApi api;

    public TopicPlazaModel() {
        Object service = RetrofitClient.getInstance().createService(TopicPlazaApi.class);
        // Construction fails if the Retrofit client returns no service, so the request methods
        // never meet a null api.
        Intrinsics.checkExpressionValueIsNotNull(service, "RetrofitManager.getInsta…opicPlazaApi::class.java)");
        this.api = (TopicPlazaApi) service;
    }

    public final Observable<TopicFollowResponse> topicFollowRequest(TopicFollowNewRequest topicFollowNewRequest) {
        // Rejects a null request before any network call is built.
        Intrinsics.checkParameterIsNotNull(topicFollowNewRequest, "request");
        return observer(this.api.topicFollowRequest(topicFollowNewRequest));
    }

    public final Observable<Response> topicDelRequest(TopicDelNewRequest topicDelNewRequest) {
        Intrinsics.checkParameterIsNotNull(topicDelNewRequest, "request");
        return observer(this.api.topicDelRequest(topicDelNewRequest));
    }

    public interface TopicPlazaApi {
        @GET("/mobile/topicPlaza")
        Observable<TopicPlazaReponse> getHome();

        @POST("/mobile/topicPlaza/subjectDetail")
        Observable<TopicSpecialResponse> getDetail(@Body TopicSpecialRequest topicSpecialRequest);

        @POST("/mobilev4/homepage/follow")
        Observable<TopicFollowResponse> topicFollowRequest(@Body TopicFollowNewRequest topicFollowNewRequest);


        @POST("/mobilev4/homepage/delTopic")
        Observable<Response> topicDelRequest(@Body TopicDelNewRequest topicDelNewRequest);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds a new model, and with it a new service proxy, on every call instead of returning
         * a shared instance.
         */
        public final TopicPlazaModel getInstance() {
            return new TopicPlazaModel();
        }

        /**
         * Kotlin-style synthetic constructor; the marker argument is ignored and plain
         * construction follows.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
