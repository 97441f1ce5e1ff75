package cn.telvobex.feparks.function.main.utils

import android.app.Activity
import android.util.SparseArray

import cn.telvobex.feparks.function.main.base.WidgetEvent
import cn.telvobex.support.component.BaseFragment

/**
 * Maps widget item codes to class names and builds a fresh BaseFragment for an event by
 * reflection. Exactly one instance exists. SingletonHolder creates it during class initialization,
 * which the JVM runs once, even under concurrent access.
 */
class WidgetRouter private constructor() {
  /**
   * Keys are item codes, including 0 and negative ones, and values are canonical class names. Each
   * key is registered once. Appending an existing key would replace its earlier value.
   */
  private val eventClassNames: SparseArray<String> = SparseArray()

  companion object Factory {
    private val instance = SingletonHolder.router
    fun getInstance(): WidgetRouter {
      return instance
    }

    // Returns a new instance of the named class, or null when the class cannot be found or has no
    // accessible no-argument constructor. Only those three reflection exceptions become null.
    // Anything else, including a failed cast to BaseFragment, reaches the caller.
    private fun newInstance(key:String):BaseFragment<*>?{
      try {
        // Class.forName needs the binary name. A canonical name matches it only for top-level
        // classes, so a nested class registered here would resolve to null.
        return Class.forName(key).newInstance() as BaseFragment<*>
      } catch (e:IllegalAccessException){
        e.printStackTrace()
      }catch (e:InstantiationException){
        e.printStackTrace()
      }catch (e:ClassNotFoundException){
        e.printStackTrace()
      }
      return null
    }
  }

  private object SingletonHolder {
    val router = WidgetRouter()
  }

  /**
   * Screens are named by their canonical names, so that the router builds
   * before them; newInstance returns null for a class that is not in the build.
   *
   * SparseArray.append is fast only for ascending keys. Out-of-order keys like these fall back to
   * a sorted insert, so the listing order does not change lookups.
   */
  init {
    // app floor types
    eventClassNames.append(560, "cn.telvobex.feparks.function.main.floor.HomeFragment")
    eventClassNames.append(570, "cn.telvobex.feparks.function.main.floor.ServiceFragment")
    eventClassNames.append(580, "cn.telvobex.feparks.function.main.floor.ServiceHomeFragment")
    eventClassNames.append(701, "cn.telvobex.feparks.function.topicv4.fragment.TopicMainFragment2")
    eventClassNames.append(900, "cn.telvobex.feparks.function.main.floor.MineFragment")
    eventClassNames.append(5003, "cn.telvobex.feparks.function.perhomev4.ServiceHallFragment")
    eventClassNames.append(5000,  "cn.telvobex.feparks.function.topicv4.fragment.TopicHostFragment")
    // Several codes share one class: TopicMainListFragment under 5001, 705, 704 and 708, and
    // ServiceHallFragment under 5003 and 10001. The created instance can tell them apart only
    // through the itemCodes of the event it receives.
    eventClassNames.append(5001, "cn.telvobex.feparks.function.topicv4.TopicMainListFragment")
    eventClassNames.append(5002, "cn.telvobex.feparks.function.topicv4.fragment.TopicTabFragment")
    eventClassNames.append(705, "cn.telvobex.feparks.function.topicv4.TopicMainListFragment")
    eventClassNames.append(704, "cn.telvobex.feparks.function.topicv4.TopicMainListFragment")
    eventClassNames.append(708, "cn.telvobex.feparks.function.topicv4.TopicMainListFragment")
    eventClassNames.append(1000, "cn.telvobex.feparks.function.main.floor.ParticularFloorFragment")
    // payment
    eventClassNames.append(600, "cn.telvobex.feparks.function.pay.PayQrCodeFragment")
    eventClassNames.append(601, "cn.telvobex.feparks.function.pay.ApplyCardFragment")
    eventClassNames.append(602, "cn.telvobex.feparks.function.pay.ui.CaptureFragment")
    eventClassNames.append(603, "cn.telvobex.feparks.function.pay.RechargeActivity")
    eventClassNames.append(604, "cn.telvobex.feparks.function.pay.TransferAccountsFragment")
    eventClassNames.append(6041, "cn.telvobex.feparks.function.pay.TransferHomeFragment")
    eventClassNames.append(605, "cn.telvobex.feparks.function.pay.SettingActivity")
    eventClassNames.append(606, "cn.telvobex.feparks.function.pay.ConsumeListActivity")
    eventClassNames.append(18, "cn.telvobex.feparks.function.pay.ui.MyCardFragment")
    eventClassNames.append(607, "cn.telvobex.feparks.function.pay.PayHistoryFragment")
    eventClassNames.append(6070, "cn.telvobex.feparks.function.pay.PayConfirmFragment")
    eventClassNames.append(6071, "cn.telvobex.feparks.function.pay.PayReceiptHistoryFragment")
    eventClassNames.append(6010, "cn.telvobex.feparks.function.pay.PayMethodFragment")
    // topic
    eventClassNames.append(700, "cn.telvobex.feparks.function.topicv4.fragment.TopicMainFragment")
    eventClassNames.append(762, "cn.telvobex.feparks.function.topicv4.fragment.TopicSelectionFragment")
    eventClassNames.append(763, "cn.telvobex.feparks.function.topicv4.fragment.TopicDetailFragment")
    eventClassNames.append(764, "cn.telvobex.feparks.function.topicv4.fragment.TopicSpecialFragment")
    // property
    eventClassNames.append(10, "cn.telvobex.feparks.function.property.PropertyFragment")
    eventClassNames.append(9, "cn.telvobex.feparks.function.property.RepairPublishActivity")
    // service / enterprise service
    eventClassNames.append(58, "cn.telvobex.feparks.function.service.ContractListActivity")
    eventClassNames.append(59, "cn.telvobex.feparks.function.service.EnergyChartMainActivity")
    eventClassNames.append(61, "cn.telvobex.feparks.function.service.VisitingMainActivity")
    eventClassNames.append(62, "cn.telvobex.feparks.function.service.ReleaseGoodsMainActivity")
    eventClassNames.append(101, "cn.telvobex.feparks.function.service.form.FormMainActivity")
    // web view common
    eventClassNames.append(0, "cn.telvobex.support.component.WebViewActivity")
    // Negative codes are valid SparseArray keys and are looked up like any other.
    eventClassNames.append(-789, "cn.telvobex.feparks.function.bus.RealLocationByMapActivity")
    eventClassNames.append(50, "cn.telvobex.support.component.ShopWebViewActivity")
    eventClassNames.append(1001, "cn.telvobex.support.component.ShopWebFragment")
    // points mall
    eventClassNames.append(19, "cn.telvobex.feparks.function.pointmall.PointMallFragment")
    eventClassNames.append(733, "cn.telvobex.feparks.function.topicv4.fragment.TopicReplyFragment")
    // resource
    eventClassNames.append(30, "cn.telvobex.feparks.function.resource.ResTabActivity")
    eventClassNames.append(13, "cn.telvobex.feparks.function.resource.ResMainActivity")
    eventClassNames.append(32, "cn.telvobex.feparks.function.resource.HotelListActivity")
    eventClassNames.append(14, "cn.telvobex.feparks.function.pay.TrafficMainActivity")
    // traffic
    eventClassNames.append(-104, "cn.telvobex.feparks.function.bill.BillActivity")
    eventClassNames.append(41, "cn.telvobex.feparks.function.bus.BusMainActivity")
    eventClassNames.append(71, "cn.telvobex.feparks.function.bus.MyTicketTabMainActivity")
    eventClassNames.append(17, "cn.telvobex.feparks.function.bill.BillMainV4Activity")
    eventClassNames.append(16, "cn.telvobex.feparks.function.progress.ProgressListActivity")
    // bill
    eventClassNames.append(53, "cn.telvobex.feparks.function.bill.BillChartActivity")
    eventClassNames.append(54, "cn.telvobex.feparks.function.service.DocDownloadMainActivity")
    eventClassNames.append(55, "cn.telvobex.feparks.function.service.OnlineAskPublishActivity")
    eventClassNames.append(56, "cn.telvobex.feparks.function.service.PublicityMainListActivity")
    eventClassNames.append(57, "cn.telvobex.feparks.function.service.PublicityMainActivity")
    eventClassNames.append(63, "cn.telvobex.feparks.function.resource.AppealPublishActivity")
    eventClassNames.append(64, "cn.telvobex.feparks.function.resource.BusinessResPublishActivity")
    // door
    eventClassNames.append(80, "cn.telvobex.feparks.function.door.DoorListActivity")
    // apartment
    eventClassNames.append(72, "cn.telvobex.feparks.function.resourcev5.ApartmentListFragment")
    // yellow page
    eventClassNames.append(4, "cn.telvobex.feparks.function.setting.yellowpage.YellowPageMainActivity")
    // topic
    eventClassNames.append(70, "cn.telvobex.feparks.function.topicv4.TopicDetailActivity")
    // notice
    eventClassNames.append(6, "cn.telvobex.feparks.function.news.NoticeListActivity")
    // find article
    eventClassNames.append(40, "cn.telvobex.feparks.function.find.ArticleMainActivity")
    eventClassNames.append(6001, "cn.telvobex.feparks.function.news.NewsDetailActivity")
    // act
    eventClassNames.append(3001, "cn.telvobex.feparks.function.find.ActDetailActivity")
    // rush buy
    eventClassNames.append(15, "cn.telvobex.feparks.function.rushbuy.RushBuyMainActivity")
    eventClassNames.append(1501, "cn.telvobex.feparks.function.rushbuy.OneYuanGoodsDetailMainActivity")
    // services guide
    eventClassNames.append(8, "cn.telvobex.feparks.function.news.TrendTypeListFragment")
    eventClassNames.append(81, "cn.telvobex.feparks.function.news.PolicyTypeListFragment")
    eventClassNames.append(
      82, "cn.telvobex.support.download.view.DownloadManageMainActivity"
    )
    eventClassNames.append(1502, "cn.telvobex.feparks.function.news.NoticeTypeListFragment")
    // services guide
    eventClassNames.append(5, "cn.telvobex.feparks.function.service.AllTypeFragment")
    eventClassNames.append(1, "cn.telvobex.feparks.function.expertonline.ExpertTypeFragment")

    eventClassNames.append(2, "cn.telvobex.feparks.function.serviceguide.ServiceGuideTypeFragment")
    eventClassNames.append(3, "cn.telvobex.feparks.function.find.fragment.ActivityListFragment")
    // push
    eventClassNames.append(800, "cn.telvobex.feparks.function.notification.NotificationDetailListActivity2")
    // user info
    eventClassNames.append(802, "cn.telvobex.feparks.function.setting.UserInfoFragment")
    eventClassNames.append(806, "cn.telvobex.feparks.function.setting.SysSettingFragment")
    eventClassNames.append(803, "cn.telvobex.feparks.function.resourcev5.ResourceDetailFragment")
    eventClassNames.append(804, "cn.telvobex.feparks.function.setting.MyActivityListFragment")
    eventClassNames.append(805, "cn.telvobex.feparks.function.setting.AddressListFragment")
    // association
    eventClassNames.append(702, "cn.telvobex.feparks.function.topicv4.TopicTabFragment")
    eventClassNames.append(703, "cn.telvobex.feparks.function.topicv4.TopicTabFragment")
    // traffic
    eventClassNames.append(901, "cn.telvobex.feparks.function.bus.BusMainActivity")
    // visitor login dialog
    eventClassNames.append(902, "cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity")
    // service hall floor
    eventClassNames.append(10001, "cn.telvobex.feparks.function.perhomev4.ServiceHallFragment")
  }

  /** The activity that a code names (56, 82, 902), which is started itself, or null for a fragment. */
  fun activityClass(event: WidgetEvent?): Class<*>? {
    val className = event?.let { eventClassNames.get(it.itemCodes) } ?: return null
    return try {
      Class.forName(className).takeIf { Activity::class.java.isAssignableFrom(it) }
    } catch (e: ClassNotFoundException) {
      null
    }
  }

  /**
   * Answers by constructing and discarding a full instance, so each call costs one reflective
   * construction. Returns false for unregistered codes and for classes that cannot be resolved.
   */
  fun isSupported(event: WidgetEvent): Boolean {
    return this.createFragment(event) != null
  }

  /**
   * Returns null for a null event or an unregistered code. Every call returns a new instance, and
   * nothing is cached. Example: itemCodes 600 yields a new PayQrCodeFragment carrying the passed
   * event.
   */
  fun createFragment(event: WidgetEvent?): BaseFragment<*>? {
    event ?: return null
    // indexOfKey is negative for an absent key. Checking first keeps get from handing null to the
    // non-null className.
    if (eventClassNames.indexOfKey(event.itemCodes) < 0) {
      return null
    }
    val className: String = eventClassNames.get(event.itemCodes)
    val instance: BaseFragment<*>? = newInstance(
      className
    )
    // The event is set only after construction, so the constructor never sees it.
    instance?.setEvent(event)
    return instance
  }
}
