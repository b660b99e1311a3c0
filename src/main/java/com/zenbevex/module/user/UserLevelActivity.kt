/*
 * Shows the user levels from the app config as a list of styled cards, one card per level.
 * onCreate inflates the screen, attaches the adapter to the recycler view and then fills it with
 * ConfigManager's userLevelList. The adapter's bind callback sets each card's title and up to
 * three limit lines. It also picks a background, a label image and a text color from the level
 * number.
 */
package com.zenbevex.module.user

import android.graphics.Color
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.config.Level
import com.zenbevex.module.user.databinding.UserActivityLevelListBinding
import com.zenbevex.module.user.databinding.UserItemLeveLayoutBinding
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.replaceData

class UserLevelActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other use; because it is lateinit, reading it earlier
     * throws.
     */
    private lateinit var binding: UserActivityLevelListBinding

    /**
     * Built together with the activity, so it already exists when onCreate attaches it to the
     * recycler view; the bind callback runs for each row as it comes into view.
     */
    private val bindingAdapter =
        BindingAdapter<Level, UserItemLeveLayoutBinding>(
            UserItemLeveLayoutBinding::inflate,
            onBindViewHolder = { holder, _, item, _ -> with(holder) {
                itemBinding.levelTile.text = item.name
                // Each limit line is shown only when its value is above zero. Both branches are
                // needed because a recycled row keeps the visibility that an earlier item gave it.
                if (item.config.clockFor > 0) {
                    itemBinding.levelDesc1.visible()
                    itemBinding.levelDesc1.text = getString(R.string.user_leve_limit_desc1, item.config.clockFor)
                } else {
                    itemBinding.levelDesc1.gone()
                }
                if (item.config.timerFor > 0) {
                    itemBinding.levelDesc2.visible()
                    // timerFor is divided by 60 before formatting, so a value of 180 is shown as
                    // 3.
                    itemBinding.levelDesc2.text = getString(R.string.user_leve_limit_desc2, item.config.timerFor / 60)
                } else {
                    itemBinding.levelDesc2.gone()
                }

                if (item.config.cmpleRate > 0) {
                    itemBinding.levelDesc3.visible()
                    // cmpleRate is divided by 100 before formatting, so a value of 500 is shown as
                    // 5.
                    itemBinding.levelDesc3.text = getString(R.string.user_leve_limit_desc3, item.config.cmpleRate / 100)
                } else {
                    itemBinding.levelDesc3.gone()
                }

                // Levels 0 to 4 each get their own background, label and color. Every other value,
                // including negative ones and anything above 4, falls through to the 05 resources.
                val textColor = when (item.level) {
                    0 -> {
                        itemBinding.gradeBg.setImageResource(R.mipmap.user_bg_grade_00)
                        itemBinding.gradeTag.setImageResource(R.mipmap.user_ic_grade_label_00)
                        Color.parseColor("#C36E6E")
                    }

                    1 -> {
                        itemBinding.gradeBg.setImageResource(R.mipmap.user_bg_grade_01)
                        itemBinding.gradeTag.setImageResource(R.mipmap.user_ic_grade_label_01)
                        Color.parseColor("#C3A86E")
                    }

                    2 -> {
                        itemBinding.gradeBg.setImageResource(R.mipmap.user_bg_grade_02)
                        itemBinding.gradeTag.setImageResource(R.mipmap.user_ic_grade_label_02)
                        Color.parseColor("#6EA2C3")
                    }

                    3 -> {
                        itemBinding.gradeBg.setImageResource(R.mipmap.user_bg_grade_03)
                        itemBinding.gradeTag.setImageResource(R.mipmap.user_ic_grade_label_03)
                        Color.parseColor("#6EC3B6")
                    }

                    4 -> {
                        itemBinding.gradeBg.setImageResource(R.mipmap.user_bg_grade_04)
                        itemBinding.gradeTag.setImageResource(R.mipmap.user_ic_grade_label_04)
                        Color.parseColor("#9F6EC3")
                    }

                    else -> {
                        itemBinding.gradeBg.setImageResource(R.mipmap.user_bg_grade_05)
                        itemBinding.gradeTag.setImageResource(R.mipmap.user_ic_grade_label_05)
                        Color.parseColor("#D6DFE6")
                    }
                }

                // The chosen color is applied to the title and to all three description lines,
                // hidden ones included, so a reused row never keeps an earlier level's color.
                itemBinding.levelTile.setTextColor(textColor)
                itemBinding.levelDesc1.setTextColor(textColor)
                itemBinding.levelDesc2.setTextColor(textColor)
                itemBinding.levelDesc3.setTextColor(textColor)
            } }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityLevelListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets ImmersionBar pad the title bar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.leveRecyclerView.addItemDecoration(DividerItemDecoration())
        binding.leveRecyclerView.adapter = bindingAdapter
        // Replaces any rows with the configured levels in list order; an empty list leaves the
        // screen with no cards.
        bindingAdapter.replaceData(ConfigManager.getConfig().userLevelList)
    }
}
