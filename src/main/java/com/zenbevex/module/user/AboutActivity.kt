/*
 * Fills the about screen. It inflates the binding, lets ImmersionBar lay out the title bar and
 * shows the app version with a leading "v". The company line gets a year range from 2022 to the
 * current year read from Calendar.
 */
package com.zenbevex.module.user

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.calendar.getYear
import com.zenbevex.module.user.databinding.UserActivityAboutBinding
import java.util.Calendar

class AboutActivity : BaseActivity() {
    private lateinit var binding: UserActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.appVersion.text = "v${AppProvider.version}"
        val calendar = Calendar.getInstance()
        val year = calendar.getYear()
        binding.aboutCompany.text = getString(R.string.user_about_company, "2022-$year")
    }
}
