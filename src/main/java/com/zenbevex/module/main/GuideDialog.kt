/*
 * Shows a non-cancelable, near full-screen guide of five images in a ViewPager2. It has a next
 * button that advances page by page and closes the dialog on the last page, a close icon, and a
 * dot indicator bound to the pager. The last-page index 4 is written into both the button handler
 * and the page callback, so it must stay in step with the length of the image list.
 */
package com.zenbevex.module.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.briroza.framework.ext.getScreenHeight
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.onClick
import com.zenbevex.module.main.databinding.MainDialogGuideLayoutBinding
import com.zenbevex.module.main.databinding.MainGuideItemBinding
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.replaceData

class GuideDialog(context: Context) : Dialog(context, com.zenbevex.biz.R.style.CommonDialogStyle) {

    private lateinit var binding: MainDialogGuideLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        binding = MainDialogGuideLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Width and height are each the screen size minus 4, so the window nearly fills the
        // screen.
        window?.setLayout(context.getScreenWidth() - 4, context.getScreenHeight() - 4)

        binding.nextBtn.onClick {
            val cur = binding.viewPager2.currentItem
            // Index 4 is the fifth and last image, so from there the button dismisses instead of
            // advancing.
            if (cur == 4) {
                dismiss()
            } else {
                binding.viewPager2.currentItem = cur + 1
            }
        }

        binding.closeIv.onClick {
            dismiss()
        }

        binding.viewPager2.apply {
            adapter = BindingAdapter(MainGuideItemBinding::inflate) { holder, _: Int, data: Int, _: List<Any> -> with(holder) {
                itemBinding.maskHolder.onClick { /*拦截点击事件*/ }
                // Each item's data is a drawable resource id from the list passed to replaceData.
                itemBinding.guideIv.setImageResource(data)
            } }.apply {
                replaceData(
                    listOf(
                        R.mipmap.main_guide_img_01,
                        R.mipmap.main_guide_img_02,
                        R.mipmap.main_guide_img_03,
                        R.mipmap.main_guide_img_04,
                        R.mipmap.main_guide_img_05
                    )
                )
            }
        }

        // The button is relabeled on every page change, so swiping to the last page also shows the
        // closing label, and swiping back restores the other one.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 4) {
                    binding.nextBtn.text = "知道了"
                } else {
                    binding.nextBtn.text = "下一步"
                }
            }
        })

        binding.dotIndicator.setupWithViewPager(binding.viewPager2)
    }
}
