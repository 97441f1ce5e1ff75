/*
 * Resolves a WidgetEvent to a screen by its itemCodes, using a table that the constructor fills
 * once and that every later method only reads. The class name for a code is loaded by name only at
 * call time, so unused screens are never touched while the table is built. activityClass returns
 * the loaded class itself when it is an Activity subtype. createFragment instead instantiates it
 * through the companion's newInstance, casts it to BaseFragment and hands it the event.
 * isSupported is true exactly when createFragment returns non-null.
 */
package cn.telvobex.feparks.function.main.utils

import android.app.Activity
import android.util.SparseArray

import cn.telvobex.feparks.function.bill.BillActivity
import cn.telvobex.feparks.function.bill.BillChartActivity
import cn.telvobex.feparks.function.bill.BillMainV4Activity
import cn.telvobex.feparks.function.bus.BusMainActivity
import cn.telvobex.feparks.function.bus.MyTicketTabMainActivity
import cn.telvobex.feparks.function.bus.RealLocationByMapActivity
import cn.telvobex.feparks.function.door.DoorListActivity
import cn.telvobex.feparks.function.find.ActDetailActivity
import cn.telvobex.feparks.function.find.ArticleMainActivity
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity
import cn.telvobex.feparks.function.main.base.WidgetEvent
import cn.telvobex.feparks.function.main.floor.HomeFragment
import cn.telvobex.feparks.function.main.floor.MineFragment
import cn.telvobex.feparks.function.main.floor.ParticularFloorFragment
import cn.telvobex.feparks.function.main.floor.ServiceFragment
import cn.telvobex.feparks.function.main.floor.ServiceHomeFragment
import cn.telvobex.feparks.function.news.NewsDetailActivity
import cn.telvobex.feparks.function.news.NoticeListActivity
import cn.telvobex.feparks.function.pay.ApplyCardFragment
import cn.telvobex.feparks.function.pay.ConsumeListActivity
import cn.telvobex.feparks.function.pay.PayConfirmFragment
import cn.telvobex.feparks.function.pay.PayHistoryFragment
import cn.telvobex.feparks.function.pay.PayMethodFragment
import cn.telvobex.feparks.function.pay.PayQrCodeFragment
import cn.telvobex.feparks.function.pay.PayReceiptHistoryFragment
import cn.telvobex.feparks.function.pay.RechargeActivity
import cn.telvobex.feparks.function.pay.SettingActivity
import cn.telvobex.feparks.function.pay.TrafficMainActivity
import cn.telvobex.feparks.function.pay.TransferAccountsFragment
import cn.telvobex.feparks.function.pay.TransferHomeFragment
import cn.telvobex.feparks.function.pay.ui.CaptureFragment
import cn.telvobex.feparks.function.pay.ui.MyCardFragment
import cn.telvobex.feparks.function.progress.ProgressListActivity
import cn.telvobex.feparks.function.property.PropertyFragment
import cn.telvobex.feparks.function.property.RepairPublishActivity
import cn.telvobex.feparks.function.resource.AppealPublishActivity
import cn.telvobex.feparks.function.resource.BusinessResPublishActivity
import cn.telvobex.feparks.function.resource.HotelListActivity
import cn.telvobex.feparks.function.resource.ResMainActivity
import cn.telvobex.feparks.function.resource.ResTabActivity
import cn.telvobex.feparks.function.resourcev5.ApartmentListFragment
import cn.telvobex.feparks.function.resourcev5.ResourceDetailFragment
import cn.telvobex.feparks.function.rushbuy.OneYuanGoodsDetailMainActivity
import cn.telvobex.feparks.function.rushbuy.RushBuyMainActivity
import cn.telvobex.feparks.function.serviceguide.ServiceGuideTypeFragment
import cn.telvobex.feparks.function.service.AllTypeFragment
import cn.telvobex.feparks.function.service.ContractListActivity
import cn.telvobex.feparks.function.service.DocDownloadMainActivity
import cn.telvobex.feparks.function.service.EnergyChartMainActivity
import cn.telvobex.feparks.function.service.OnlineAskPublishActivity
import cn.telvobex.feparks.function.service.PublicityMainActivity
import cn.telvobex.feparks.function.service.PublicityMainListActivity
import cn.telvobex.feparks.function.service.ReleaseGoodsMainActivity
import cn.telvobex.feparks.function.service.VisitingMainActivity
import cn.telvobex.feparks.function.service.form.FormMainActivity
import cn.telvobex.feparks.function.setting.MyActivityListFragment
import cn.telvobex.feparks.function.setting.AddressListFragment
import cn.telvobex.feparks.function.setting.SysSettingFragment
import cn.telvobex.feparks.function.setting.UserInfoFragment
import cn.telvobex.feparks.function.setting.yellowpage.YellowPageMainActivity
import cn.telvobex.feparks.function.topicv4.TopicDetailActivity
import cn.telvobex.feparks.function.topicv4.TopicMainListFragment
import cn.telvobex.feparks.function.topicv4.TopicTabFragment
import cn.telvobex.feparks.function.topicv4.fragment.TopicDetailFragment
import cn.telvobex.feparks.function.topicv4.fragment.TopicHostFragment
import cn.telvobex.feparks.function.topicv4.fragment.TopicMainFragment
import cn.telvobex.feparks.function.topicv4.fragment.TopicMainFragment2
import cn.telvobex.feparks.function.topicv4.fragment.TopicReplyFragment
import cn.telvobex.feparks.function.topicv4.fragment.TopicSelectionFragment
import cn.telvobex.feparks.function.topicv4.fragment.TopicSpecialFragment
import cn.telvobex.feparks.function.perhomev4.ServiceHallFragment
import cn.telvobex.feparks.function.pointmall.PointMallFragment
import cn.telvobex.feparks.function.news.TrendTypeListFragment
import cn.telvobex.feparks.function.news.PolicyTypeListFragment
import cn.telvobex.feparks.function.news.NoticeTypeListFragment
import cn.telvobex.feparks.function.expertonline.ExpertTypeFragment
import cn.telvobex.feparks.function.find.fragment.ActivityListFragment
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity2
import cn.telvobex.support.component.ShopWebFragment
import cn.telvobex.support.component.ShopWebViewActivity
import cn.telvobex.support.component.WebViewActivity
import cn.telvobex.support.download.view.DownloadManageMainActivity
import cn.telvobex.support.component.BaseFragment

/**
 * Maps widget item codes to class names and builds a fresh BaseFragment for an event by
 * reflection. Exactly one instance exists. SingletonHolder creates it during class initialization,
 * which the JVM runs once, even under concurrent access.
 */
class WidgetRouter private constructor() {
  /**
   * Keys are WidgetEvent.itemCodes values and values are names passed to Class.forName. Only init
   * writes it; activityClass and createFragment look codes up with get and indexOfKey, whose
   * binary search relies on the keys that append keeps sorted.
   */
  private val eventClassNames: SparseArray<String> = SparseArray()

  companion object Factory {
    // Reads the holder's router when the companion's state is initialized, so getInstance returns
    // that same object on every call and never builds another.
    private val instance = SingletonHolder.router
    fun getInstance(): WidgetRouter {
      return instance
    }

    // Returns a new instance of the named class, or null when the class cannot be found or has no
    // accessible no-argument constructor. Only those three reflection exceptions become null.
    // Anything else, including a failed cast to BaseFragment, reaches the caller.
    private fun newInstance(key:String):BaseFragment<*>?{
      // Class.forName initializes the class it loads, so its static initializers run here;
      // newInstance then calls the no-argument constructor, so the screen starts without arguments
      // and createFragment supplies the event afterwards.
      try {
        return Class.forName(key).newInstance() as BaseFragment<*>
      } catch (e:IllegalAccessException){
        // Each handled case only prints the stack trace to standard error and falls through to the
        // null return, so callers cannot tell which of the three failures happened.
        e.printStackTrace()
      }catch (e:InstantiationException){
        e.printStackTrace()
      }catch (e:ClassNotFoundException){
        e.printStackTrace()
      }
      return null
    }
  }

  /**
   * Kotlin object: its single router field is created when the object itself is first initialized,
   * which happens when the companion reads it.
   */
  private object SingletonHolder {
    /**
     * The private constructor runs the init block, so the table is complete before this reference
     * is handed to anyone.
     */
    val router = WidgetRouter()
  }

  /**
   * A screen with no file yet is named by its class-name string, so that the router builds
   * before it; newInstance returns null for a class that is not in the build.
   *
   * SparseArray.append is fast only for ascending keys. Out-of-order keys like these fall back to
   * a sorted insert, so the listing order does not change lookups.
   */
  init {
    // app floor types
    eventClassNames.append(560, HomeFragment::class.java.canonicalName)
    // canonicalName equals the name Class.forName expects only for top-level classes; a nested
    // class registered this way would need getName instead, whose binary form uses '$' for the
    // nesting.
    eventClassNames.append(570, ServiceFragment::class.java.canonicalName)
    eventClassNames.append(580, ServiceHomeFragment::class.java.canonicalName)
    eventClassNames.append(701, TopicMainFragment2::class.java.canonicalName)
    eventClassNames.append(900, MineFragment::class.java.canonicalName)
    eventClassNames.append(5003, ServiceHallFragment::class.java.canonicalName)
    eventClassNames.append(5000,  TopicHostFragment::class.java.canonicalName)
    eventClassNames.append(5001, TopicMainListFragment::class.java.canonicalName)
    // Named by string, not by class literal, in the topicv4.fragment package; the TopicTabFragment
    // imported for 702 and 703 comes from topicv4, so 5002 resolves only if a class exists under
    // this exact name, and otherwise both createFragment and activityClass return null for it.
    eventClassNames.append(5002, "cn.telvobex.feparks.function.topicv4.fragment.TopicTabFragment")
    // 704, 705, 708 and 5001 share TopicMainListFragment; each createFragment call builds a
    // separate instance, and those instances differ only by the WidgetEvent passed to setEvent.
    eventClassNames.append(705, TopicMainListFragment::class.java.canonicalName)
    eventClassNames.append(704, TopicMainListFragment::class.java.canonicalName)
    eventClassNames.append(708, TopicMainListFragment::class.java.canonicalName)
    eventClassNames.append(1000, ParticularFloorFragment::class.java.canonicalName)
    // payment
    eventClassNames.append(600, PayQrCodeFragment::class.java.canonicalName)
    eventClassNames.append(601, ApplyCardFragment::class.java.canonicalName)
    eventClassNames.append(602, CaptureFragment::class.java.canonicalName)
    // 603, 605 and 606 name activity classes within this payment group; activityClass returns such
    // a class for its code, so one table serves both activities and fragments.
    eventClassNames.append(603, RechargeActivity::class.java.canonicalName)
    eventClassNames.append(604, TransferAccountsFragment::class.java.canonicalName)
    eventClassNames.append(6041, TransferHomeFragment::class.java.canonicalName)
    eventClassNames.append(605, SettingActivity::class.java.canonicalName)
    eventClassNames.append(606, ConsumeListActivity::class.java.canonicalName)
    // Key 18 sits among the 600s; the group comments are only for reading, and lookups go by
    // number alone.
    eventClassNames.append(18, MyCardFragment::class.java.canonicalName)
    eventClassNames.append(607, PayHistoryFragment::class.java.canonicalName)
    eventClassNames.append(6070, PayConfirmFragment::class.java.canonicalName)
    eventClassNames.append(6071, PayReceiptHistoryFragment::class.java.canonicalName)
    eventClassNames.append(6010, PayMethodFragment::class.java.canonicalName)
    // topic
    eventClassNames.append(700, TopicMainFragment::class.java.canonicalName)
    eventClassNames.append(762, TopicSelectionFragment::class.java.canonicalName)
    eventClassNames.append(763, TopicDetailFragment::class.java.canonicalName)
    eventClassNames.append(764, TopicSpecialFragment::class.java.canonicalName)
    // property
    eventClassNames.append(10, PropertyFragment::class.java.canonicalName)
    eventClassNames.append(9, RepairPublishActivity::class.java.canonicalName)
    // service / enterprise service
    eventClassNames.append(58, ContractListActivity::class.java.canonicalName)
    eventClassNames.append(59, EnergyChartMainActivity::class.java.canonicalName)
    eventClassNames.append(61, VisitingMainActivity::class.java.canonicalName)
    eventClassNames.append(62, ReleaseGoodsMainActivity::class.java.canonicalName)
    eventClassNames.append(101, FormMainActivity::class.java.canonicalName)
    // web view common
    eventClassNames.append(0, WebViewActivity::class.java.canonicalName)
    // SparseArray accepts negative keys; -789 here and -104 below sort before 0 and are found like
    // any other code.
    eventClassNames.append(-789, RealLocationByMapActivity::class.java.canonicalName)
    eventClassNames.append(50, ShopWebViewActivity::class.java.canonicalName)
    eventClassNames.append(1001, ShopWebFragment::class.java.canonicalName)
    // points mall
    eventClassNames.append(19, PointMallFragment::class.java.canonicalName)
    eventClassNames.append(733, TopicReplyFragment::class.java.canonicalName)
    // resource
    eventClassNames.append(30, ResTabActivity::class.java.canonicalName)
    eventClassNames.append(13, ResMainActivity::class.java.canonicalName)
    eventClassNames.append(32, HotelListActivity::class.java.canonicalName)
    eventClassNames.append(14, TrafficMainActivity::class.java.canonicalName)
    // traffic
    eventClassNames.append(-104, BillActivity::class.java.canonicalName)
    eventClassNames.append(41, BusMainActivity::class.java.canonicalName)
    eventClassNames.append(71, MyTicketTabMainActivity::class.java.canonicalName)
    eventClassNames.append(17, BillMainV4Activity::class.java.canonicalName)
    eventClassNames.append(16, ProgressListActivity::class.java.canonicalName)
    // bill
    eventClassNames.append(53, BillChartActivity::class.java.canonicalName)
    eventClassNames.append(54, DocDownloadMainActivity::class.java.canonicalName)
    eventClassNames.append(55, OnlineAskPublishActivity::class.java.canonicalName)
    eventClassNames.append(56, PublicityMainListActivity::class.java.canonicalName)
    eventClassNames.append(57, PublicityMainActivity::class.java.canonicalName)
    eventClassNames.append(63, AppealPublishActivity::class.java.canonicalName)
    eventClassNames.append(64, BusinessResPublishActivity::class.java.canonicalName)
    // door
    eventClassNames.append(80, DoorListActivity::class.java.canonicalName)
    // apartment
    eventClassNames.append(72, ApartmentListFragment::class.java.canonicalName)
    // yellow page
    eventClassNames.append(4, YellowPageMainActivity::class.java.canonicalName)
    // topic
    eventClassNames.append(70, TopicDetailActivity::class.java.canonicalName)
    // notice
    eventClassNames.append(6, NoticeListActivity::class.java.canonicalName)
    // find article
    eventClassNames.append(40, ArticleMainActivity::class.java.canonicalName)
    eventClassNames.append(6001, NewsDetailActivity::class.java.canonicalName)
    // act
    eventClassNames.append(3001, ActDetailActivity::class.java.canonicalName)
    // rush buy
    eventClassNames.append(15, RushBuyMainActivity::class.java.canonicalName)
    eventClassNames.append(1501, OneYuanGoodsDetailMainActivity::class.java.canonicalName)
    // services guide
    eventClassNames.append(8, TrendTypeListFragment::class.java.canonicalName)
    eventClassNames.append(81, PolicyTypeListFragment::class.java.canonicalName)
    eventClassNames.append(
      82, DownloadManageMainActivity::class.java.canonicalName
    )
    eventClassNames.append(1502, NoticeTypeListFragment::class.java.canonicalName)
    // services guide
    eventClassNames.append(5, AllTypeFragment::class.java.canonicalName)
    eventClassNames.append(1, ExpertTypeFragment::class.java.canonicalName)

    eventClassNames.append(2, ServiceGuideTypeFragment::class.java.canonicalName)
    eventClassNames.append(3, ActivityListFragment::class.java.canonicalName)
    // push
    eventClassNames.append(800, NotificationDetailListActivity2::class.java.canonicalName)
    // user info
    eventClassNames.append(802, UserInfoFragment::class.java.canonicalName)
    eventClassNames.append(806, SysSettingFragment::class.java.canonicalName)
    eventClassNames.append(803, ResourceDetailFragment::class.java.canonicalName)
    eventClassNames.append(804, MyActivityListFragment::class.java.canonicalName)
    eventClassNames.append(805, AddressListFragment::class.java.canonicalName)
    // association
    eventClassNames.append(702, TopicTabFragment::class.java.canonicalName)
    eventClassNames.append(703, TopicTabFragment::class.java.canonicalName)
    // traffic
    eventClassNames.append(901, BusMainActivity::class.java.canonicalName)
    // visitor login dialog
    eventClassNames.append(902, VisitorLoginDialogActivity::class.java.canonicalName)
    // service hall floor
    eventClassNames.append(10001, ServiceHallFragment::class.java.canonicalName)
  }

  /** The activity that a code names (56, 82, 902), which is started itself, or null for a fragment. */
  fun activityClass(event: WidgetEvent?): Class<*>? {
    // SparseArray.get returns null for a code not in the table, so a null event and an unmapped
    // code both end at return null; for example, itemCodes 7 finds no entry.
    val className = event?.let { eventClassNames.get(it.itemCodes) } ?: return null
    return try {
      // Nothing is instantiated here; takeIf keeps the loaded class only when Activity is one of
      // its supertypes, so a class that does not extend Activity yields null, not an exception.
      Class.forName(className).takeIf { Activity::class.java.isAssignableFrom(it) }
    } catch (e: ClassNotFoundException) {
      null
    }
  }

  /**
   * Builds and discards a complete fragment, with the event set on it, just to test the code, so
   * each call pays one reflective construction, and any exception that createFragment lets through
   * reaches this caller too.
   */
  fun isSupported(event: WidgetEvent): Boolean {
    return this.createFragment(event) != null
  }

  /**
   * Trace for code 560: indexOfKey finds it, the name is HomeFragment's canonical name,
   * newInstance builds one, and setEvent attaches the event before it is returned.
   */
  fun createFragment(event: WidgetEvent?): BaseFragment<*>? {
    event ?: return null
    // indexOfKey returns a negative insertion point for a missing code, so unmapped codes return
    // null before any reflection runs, and the lookup that follows can be typed as a non-null
    // String.
    if (eventClassNames.indexOfKey(event.itemCodes) < 0) {
      return null
    }
    val className: String = eventClassNames.get(event.itemCodes)
    // A new object is made on every call and nothing is cached, so two calls with the same event
    // give two distinct fragments.
    val instance: BaseFragment<*>? = newInstance(
      className
    )
    // The event is attached after construction because newInstance can only use the no-argument
    // constructor; a null instance skips this step and is returned as null.
    instance?.setEvent(event)
    return instance
  }
}
