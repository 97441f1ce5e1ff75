package cn.telvobex.support.callback;

/**
 * A screen that a presenter drives; ApiTransformer ties requests to its lifecycle when it is an
 * activity.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
