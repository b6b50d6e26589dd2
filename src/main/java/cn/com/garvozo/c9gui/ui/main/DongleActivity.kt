/*
 * Shows the dongle layout and turns the root bar's setting button into a back icon that opens
 * HomeActivity.
 */
package cn.com.garvozo.c9gui.ui.main

import android.os.Bundle
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.ActivityDongleBinding
import cn.com.garvozo.c9gui.ui.base.BaseActivity

class DongleActivity : BaseActivity<ActivityDongleBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootBinding.setting.setImageResource(R.mipmap.iv_back)
        rootBinding.setting.setOnClickListener { GoToActivity(HomeActivity::class.java) }
    }

}
