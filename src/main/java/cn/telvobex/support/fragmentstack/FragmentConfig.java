package cn.telvobex.support.fragmentstack;

import android.support.v4.app.Fragment;

/**
 * The app's fragment base: a fragment that a {@link RootActivity} can show as the root of its
 * fragment stack.
 */
public class FragmentConfig extends Fragment {
}
