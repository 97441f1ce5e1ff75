package cn.telvobex.support.listener;

/**
 * Told when the user acts on a ticket in a ticket list. The list adapter calls onTicketAction,
 * the screens implement onAction.
 */
public interface OnTicketActionListener<T> {
    void onAction(T ticket);

    default void onTicketAction(T ticket) {
        onAction(ticket);
    }
}
