package cn.telvobex.support.listener;

/**
 * Told when the user acts on a ticket in a ticket list.
 */
public interface OnTicketActionListener<T> {
    void onAction(T ticket);
}
