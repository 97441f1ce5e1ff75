package cn.telvobex.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How a screen is opened and shown: ActivityRouter reads needLogin, needCard and needPayPassword
 * to send the user to login, card opening or pay-password setting first; the rest describe the
 * screen's bars.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityConfig {
    boolean enabled() default false;

    boolean needLogin() default false;

    boolean needCard() default false;

    boolean needPayPassword() default false;

    boolean hasToolbar() default false;

    boolean hasBackButton() default false;

    boolean hasTitle() default false;

    boolean hideTitle() default false;

    boolean fullScreen() default false;

    boolean translucentStatusBar() default false;

    boolean fitsSystemWindows() default false;

    boolean lightStatusBar() default false;

    boolean immersive() default false;
}
