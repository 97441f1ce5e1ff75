/*
 * Fetches the tab bar configuration for the current open key over Retrofit and turns each response
 * into the tab bar the app shows. A response that is null or has no items is replaced by a
 * built-in five-item default. Any other response is copied into a fresh TabBarVo with renumbered
 * items and position-based fallback icons, then written as JSON to the AppInfo cache. The cache
 * key is also saved in preferences so that getCacheData can read the same entry back later without
 * a network call. The default builders pair five parallel arrays by index, and the remaining
 * methods pass other endpoints through the inherited observer wrapper.
 */
package cn.telvobex.feparks.function.main.model;

import android.text.TextUtils;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.api.BaseModel;
import cn.telvobex.feparks.function.main.base.TabBarItem;
import cn.telvobex.feparks.function.main.base.TabBarVo;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.pay.bean.RechargeDemoResponse;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.support.cache.CacheStore;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.RetrofitClient;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.OpenKeyUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public final class TabBarModel extends BaseModel {

    /**
     * Single shared instance of the key builder, used on both the write path and the read path so
     * the cache keys match.
     */
    public static final Companion Companion = new Companion();

    /**
     * Retrofit proxy created once in the constructor; every request method of this model goes
     * through it.
     */
    private final TabBarApi tabBarApi;

    public TabBarModel() {
        tabBarApi = RetrofitClient.getInstance().createService(TabBarApi.class);
    }

    final public Observable<TabBarVo> getTabBar() {
        // The map runs getCacheTabBar on each emitted response, so the cache write happens before
        // subscribers see the result; the whole chain is then wrapped by the inherited observer.
        return observer(tabBarApi.getTabBarData(OpenKeyUtils.getOpenKey())
                .map(new Function<TabBarVo, TabBarVo>() {
                    @Override
                    public TabBarVo apply(TabBarVo tabBarVo) throws Exception {
                        return getCacheTabBar(tabBarVo);
                    }
                })
        );
    }

    /**
     * The five arrays below are parallel: the default builders read entry index of each for the
     * item at index, and title drives the loop, so a shorter array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] title = new String[]{"", "", "", "", ""};
    /**
     * Each value becomes, as a string, the third WidgetEvent argument of the matching default
     * item; for example, item 3 gets "701".
     */
    private final int[] itemCount = new int[]{560, 570, 580, 701, 900};
    /**
     * cDefIcon holds the "_on" drawables and nDefIcon the plain ones, for the same five positions.
     */
    private final int[] cDefIcon = new int[]{R.drawable.tab_per_home_on, R.drawable.tab_all_function_on, R.drawable.tab_per_service_plus_on, R.drawable.tab_per_found_on, R.drawable.tab_per_my_on};
    private final int[] nDefIcon = new int[]{R.drawable.tab_per_home, R.drawable.tab_all_function, R.drawable.tab_per_service_plus, R.drawable.tab_per_found, R.drawable.tab_per_my};

    /**
     * These "_new" sets, not the ones above, are used for server items and for the empty-response
     * fallback.
     */
    private final int[] cDefIconNew = new int[]{R.drawable.tab_per_home_on_new, R.drawable.tab_all_function_on_new, R.drawable.tab_per_service_plus_on_new, R.drawable.tab_per_found_on_new, R.drawable.tab_per_my_on_new};
    private final int[] nDefIconNew = new int[]{R.drawable.tab_per_home_new, R.drawable.tab_all_function_new, R.drawable.tab_per_service_plus_new, R.drawable.tab_per_found_new, R.drawable.tab_per_my_new};

    /**
     * Builds items with ids 0 to 4 from the first icon pair; the result is returned only and is
     * not written to the cache.
     */
    final public TabBarVo getDefaultTabBar() {
        TabBarVo tabBarVo = new TabBarVo();
        tabBarVo.setBackgroundColor("");
        tabBarVo.setNTitleColor("");
        tabBarVo.setCTitleColor("");
        List<TabBarItem> items = new ArrayList<>();
        int index = 0;
        for (String s : title) {
            items.add(new TabBarItem(index, s, cDefIcon[index], nDefIcon[index], new WidgetEvent(null, null, String.valueOf(itemCount[index]), null, null, null, null, 0, 0,
                    null, null, 0, null, null, 0, null, null, false)));
            index++;
        }
        tabBarVo.setItems(items);
        return tabBarVo;
    }

    /**
     * Same as getDefaultTabBar but with the "_new" icons; this is the variant getCacheTabBar falls
     * back to.
     */
    final public TabBarVo getDefaultNewTabBar() {
        TabBarVo tabBarVo = new TabBarVo();
        tabBarVo.setBackgroundColor("");
        tabBarVo.setNTitleColor("");
        tabBarVo.setCTitleColor("");
        List<TabBarItem> items = new ArrayList<>();
        int index = 0;
        for (String s : title) {
            items.add(new TabBarItem(index, s, cDefIconNew[index], nDefIconNew[index], new WidgetEvent(null, null, String.valueOf(itemCount[index]), null, null, null, null, 0, 0,
                    null, null, 0, null, null, 0, null, null, false)));
            index++;
        }
        tabBarVo.setItems(items);
        return tabBarVo;
    }

    /**
     * Synchronous read of the last stored tab bar; the preference falls back to the current open
     * key's cache key when uploadTabBar has never saved one.
     */
    public TabBarVo getCacheData() {
        try {
            String cacheKey = PreferenceHelper.getInstance().getString("cacheKey", Companion.getCacheKey(OpenKeyUtils.getOpenKey()));
            if (!AppInfo.getCache().contains(cacheKey)) {
                return null;
            }
            CacheStore.CacheEntry cacheEntry = AppInfo.getCache().get(cacheKey);
            String result = cacheEntry.getValue();
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            return JsonUtils.fromJson(result, TabBarVo.class);
        } catch (Throwable throwable) {
            // Rethrows every throwable unchanged, checked ones included; sneakyThrow never
            // returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * In the fallback case nothing is cached, so getCacheData keeps returning whatever an earlier
     * non-empty response stored.
     */
    private TabBarVo getCacheTabBar(TabBarVo tabBarVo) throws IOException {
        if (isTabBarEmpty(tabBarVo)) return getDefaultNewTabBar();
        return uploadTabBar(tabBarVo, new TabBarVo());
    }


    private boolean isTabBarEmpty(TabBarVo tabBarVo) {
        return (tabBarVo == null || CollectionUtils.isEmpty(tabBarVo.getItems()));
    }

    /**
     * Mutates and reuses the item objects of the first argument; each item's getEvent() must be
     * non-null, or setPageNameH throws.
     */
    private TabBarVo uploadTabBar(TabBarVo tabBarVoCache, TabBarVo tabBarVo) throws IOException {
        tabBarVo.setBackgroundColor(tabBarVoCache.getBackgroundColor());
        tabBarVo.setBackgroundImage(tabBarVoCache.getBackgroundImage());
        tabBarVo.setCTitleColor(tabBarVoCache.getCTitleColor());
        tabBarVo.setNTitleColor(tabBarVoCache.getNTitleColor());
        tabBarVo.setTimestamp(tabBarVoCache.getTimestamp());
        List<TabBarItem> items = new ArrayList<>();
        List<TabBarItem> cacheItems = tabBarVoCache.getItems();
        if (cacheItems != null) {
            int index = 0;
            for (TabBarItem item : cacheItems) {
                item.setId(index);
                item.setTitle(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                // Positions past the fifth reuse the first icon; for example, with seven items,
                // items 5 and 6 both get cDefIconNew[0].
                item.setCDefualtIcon(index >= cDefIcon.length ? cDefIconNew[0] : cDefIconNew[index]);
                item.setNDefualtIcon(index >= nDefIcon.length ? nDefIconNew[0] : nDefIconNew[index]);
                item.getEvent().setPageNameH(item.getTitle());
                items.add(item);
                index++;
            }
        }
        tabBarVo.setItems(items);
        // Store the tab bar as JSON and remember the key it was stored under
        AppInfo.getCache().put(Companion.getCacheKey(OpenKeyUtils.getOpenKey()), JsonUtils.toJson(tabBarVo));
        // Because the stored key is read back first, getCacheData still finds this entry after the
        // open key changes.
        PreferenceHelper.getInstance().putString("cacheKey", Companion.getCacheKey(OpenKeyUtils.getOpenKey()));
        return tabBarVo;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * For example, an argument of "abc" gives the base URL followed by
         * "/mobile/tabbar/getTabBar/openKey=abc"; a null argument is appended as "null".
         */
        public final String getCacheKey(String cacheKey) {
            return HttpApiManager.getBaseUrl() + "/mobile/tabbar/getTabBar/openKey=" + cacheKey;
        }
    }

    private interface TabBarApi {

        @GET("/mobile/tabbar/getTabBar")
        Observable<TabBarVo> getTabBarData(@Query("openKey") String openKey);

        @GET("/public/dev.json")
        Observable<RechargeDemoResponse> getDevJson();

        @GET("/mobilev2/integral/homePage")
        Observable<HomePageBean> integralHomePage(@Query("openKey") String openKey,
                                                  @Query("pageNumber") int pageNumber);

        @GET
        @Streaming
        Observable<ResponseBody> downloadImg(@Url String fileUrl);
    }

    public Observable<RechargeDemoResponse> getDevJson() {
        return observer(tabBarApi.getDevJson());
    }

    /**
     * Always requests page 1 for the current open key.
     */
    public Observable<HomePageBean> getDemoApi() {
        return observer(tabBarApi.integralHomePage(OpenKeyUtils.getOpenKey(), 1));
    }

}
