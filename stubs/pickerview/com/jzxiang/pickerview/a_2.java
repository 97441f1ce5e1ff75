package com.jzxiang.pickerview;

/**
 * Stand-in for the jzxiang picker view (com.jzxiang.pickerview, not served), obfuscated name the
 * app uses: the same year-month picker as {@link TimePickerDialog}, telling a {@link
 * com.jzxiang.pickerview.d.a_2} listener.
 */
public class a_2 extends TimePickerDialog {
    private com.jzxiang.pickerview.d.a_2 listener;

    @Override
    void onPicked(long millis) {
        if (listener != null) {
            listener.a(this, millis);
        }
    }

    /** The builder (Builder). */
    public static class a_3 {
        private final a_2 dialog = new a_2();

        public a_3 a(com.jzxiang.pickerview.c.a_2 type) {
            return this;
        }

        public a_3 a(String title) {
            dialog.title = title;
            return this;
        }

        public a_3 a(long minMillis) {
            dialog.minMillis = minMillis;
            return this;
        }

        public a_3 b(long maxMillis) {
            dialog.maxMillis = maxMillis;
            return this;
        }

        public a_3 a(boolean cyclic) {
            return this;
        }

        public a_3 a(int themeColor) {
            dialog.themeColor = themeColor;
            return this;
        }

        public a_3 a(com.jzxiang.pickerview.d.a_2 listener) {
            dialog.listener = listener;
            return this;
        }

        public a_2 a() {
            return dialog;
        }
    }
}
