/*
 * Shows the private-deployment parks as a plain list and hands the tapped one back to the caller.
 * A ListView built in code is the whole screen, and PrivateDeployModel's list call fills it with
 * each park's name once it answers. A tap returns that park with RESULT_OK and closes the screen.
 * A failed call shows a network-error toast and returns RESULT_CANCELED.
 */
package cn.telvobex.feparks.function.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import cn.telvobex.feparks.R
import cn.telvobex.feparks.function.login.base.PrivateDeployParksInfo
import cn.telvobex.feparks.function.login.model.PrivateDeployModel
import cn.telvobex.feparks.utils.ToastUtils
import cn.telvobex.support.component.BaseActivity

/**
 * Picks a private-deployment park from the server's list; the choice goes back to the caller as
 * the "CHOOSE_PARK" extra.
 */
class LoginParkSelectedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        PrivateDeployModel().getPrivateDeployList("", "").subscribe({ response ->
            val parks: List<PrivateDeployParksInfo> = response.data ?: emptyList()
            // Names are mapped in the order of parks, so a tapped row's position picks the same
            // park below; a null list shows no rows.
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, parks.map { it.name })
            list.setOnItemClickListener { _, _, position, _ ->
                setResult(Activity.RESULT_OK, Intent().putExtra("CHOOSE_PARK", parks[position]))
                finish()
            }
        }, {
            ToastUtils.show(R.string.net_error)
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, LoginParkSelectedActivity::class.java)
    }
}
