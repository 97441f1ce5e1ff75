package cn.telvobex.feparks;

/** Binding variable ids, as the databinding compiler numbers them: _all is 0, then names sorted. */
public class BR {
  public static final int _all = 0;
}
