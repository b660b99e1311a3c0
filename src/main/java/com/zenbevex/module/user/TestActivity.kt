/*
 * Builds a test screen whose numbered buttons each get a label and a click handler, with the title
 * bar adjusted by ImmersionBar. Several buttons open system or vendor-specific settings pages
 * through Tools and StartUpUtil, and one shows ROM information in a toast. All wiring happens once
 * in onCreate, after the binding is inflated.
 */
package com.zenbevex.module.user

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.briroza.framework.ext.onClick
import com.briroza.framework.utils.RomUtils
import com.briroza.framework.utils.StartUpUtil
import com.briroza.framework.utils.Tools
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.user.databinding.UserActivityTestBinding

class TestActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and the title-bar and button setup, since both
        // read views from this binding.
        binding = UserActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // 初始化测试视图
        initTestView()
    }

    /**
     * 初始化测试按钮的点击事件和文字
     */
    private fun initTestView() {
        binding.btn1.onClick { Tools.openStart(this) }
        binding.btn1.text = "后台运行设置页面"
        binding.btn2.onClick { StartUpUtil.startToAutoStartSetting(this) }
        binding.btn2.text = "安全管家"
        binding.btn3.onClick { Tools.openAppSettingDetail(this) }
        binding.btn3.text = "应用设置页面"
        binding.btn4.onClick { Tools.openMiUiSecurityCenterSetting(this) }
        binding.btn4.text = "Xiaomi 独有后台运行设置页面"
        binding.btn5.onClick { Tools.openVivoPowerManager(this) }
        binding.btn5.text = "Vivo 后台运行设置页面"
        binding.btn6.onClick {  }
        binding.btn6.text = "--"
        binding.btn7.onClick {
            // Reads the ROM info again on every tap and shows its string form as a short toast.
            ToastUtil.showShort(RomUtils.getRomInfo().toString())
        }
        binding.btn7.text = "getRomInfo"
        binding.btn8.onClick {  }
        binding.btn8.text = "--"
        binding.btn9.onClick {  }
        binding.btn9.text = "--"
        binding.btn10.onClick {  }
        binding.btn10.text = "--"
    }

}
